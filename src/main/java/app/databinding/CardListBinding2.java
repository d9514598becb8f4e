/*
 * Wraps a coordinator-layout screen made of a card with a title, a floating action button, a
 * linear container, a RecyclerView and an included toolbar section. The inflate overloads funnel
 * into bind, which finds every child by id in a fixed order and stops at the first one missing. A
 * successful bind yields immutable references to the root and all six children, with the toolbar
 * section held as a nested ToolbarProgressBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CardListBinding2 {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton actionButton;

    @NonNull
    public final CardView card;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ToolbarProgressBinding included;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    private CardListBinding2(@NonNull CoordinatorLayout rootView, @NonNull CardView card,
            @NonNull TextView title, @NonNull FloatingActionButton actionButton,
            @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
            @NonNull ToolbarProgressBinding included) {
        this.rootView = rootView;
        this.card = card;
        this.title = title;
        this.actionButton = actionButton;
        this.container = container;
        this.recyclerView = recyclerView;
        this.included = included;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardListBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater derive layout params, while false keeps it from
        // attaching; the explicit addView below does that only when attachToParent is set.
        View root = inflater.inflate(2131492903, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardListBinding2 bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported by name.
        int id;
        // Lookups run card, title, action button, container, recycler view, included toolbar. A
        // null result at any step breaks to the throw below with id still holding that step's
        // value. For example, if both the title and the recycler view are absent, the error names
        // the title's id because it is checked first. A missing view therefore always ends in an
        // exception, and bind never returns null.
        missingId: {
            id = 2131296465;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = 2131296630;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131296661;
            FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131296981;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131297140;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131297301;
            View includedView = ViewBindings.findChildViewById(rootView, id);
            if (includedView == null) {
                break missingId;
            }
            // Reached only after the five direct children were found, so the nested binding is
            // never built for a layout that fails earlier.
            ToolbarProgressBinding includedBinding = ToolbarProgressBinding.bind(includedView);

            // The root must be a CoordinatorLayout, or the cast throws ClassCastException.
            return new CardListBinding2((CoordinatorLayout) rootView, card, title, actionButton, container,
                    recyclerView, includedBinding);
        }
        // Converts the failing numeric id into its resource name so the exception message is
        // readable.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
