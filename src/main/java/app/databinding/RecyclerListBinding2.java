/*
 * Binds a layout whose FrameLayout root holds a title TextView and a RecyclerView. inflate builds
 * the tree and hands it to bind, which finds the two children by id and throws if either is
 * missing.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding2 {
    private final FrameLayout rootView;

    /**
     * Refers to the same FrameLayout as rootView, because bind passes the one cast root for both;
     * getRoot returning container therefore returns the root.
     */
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    private RecyclerListBinding2(
            FrameLayout rootView,
            TextView titleView,
            RecyclerView recyclerView,
            FrameLayout container)                                    {
        this.rootView = rootView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    public static RecyclerListBinding2 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false with a parent yields parent-derived layout params without adding the
        // view. The addView below attaches it and fails on a null parent when attachToParent is
        // true.
        View root = inflater.inflate(2131492993, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRoot() {
        return container;
    }

    public static RecyclerListBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = 2131296628;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131297140;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is not looked up by id but cast directly, throwing ClassCastException if it
            // is not a FrameLayout.
            FrameLayout container = (FrameLayout) rootView;

            return new RecyclerListBinding2(container, titleView, recyclerView,
                    container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
