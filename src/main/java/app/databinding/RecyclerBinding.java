/*
 * Wraps a constraint layout whose single required child is a RecyclerView. Both inflate overloads
 * inflate the layout, optionally attach it to a parent, and call bind. bind performs one lookup
 * and either returns the binding or throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class RecyclerBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout params and attachment are left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching, which is done below only when
        // requested.
        View root = inflater.inflate(2131492989, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        // With a single child there is no labeled block; the id is written inline in both the
        // lookup and the error path, so both must change together.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131297050);
        if (recyclerView == null) {
            // Only a null lookup reaches this name lookup, which puts the missing view's resource
            // name into the exception.
            String resourceName = rootView.getResources().getResourceName(2131297050);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root must be a ConstraintLayout or the cast throws ClassCastException.
        return new RecyclerBinding((ConstraintLayout) rootView, recyclerView);
    }
}
