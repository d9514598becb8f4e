/*
 * Binds a CoordinatorLayout root with a content LinearLayout, a ComposeView, a title TextView and
 * a floating action button. inflate builds the tree and calls bind. bind resolves the four
 * children in ascending id order and returns a binding only when all are present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CoordinatorBinding {

    public final LinearLayout contentLayout;
    public final FloatingActionButton actionButton;
    public final ComposeView composeView;

    public final TextView titleView;
    private final CoordinatorLayout rootView;

    /**
     * Parameter order differs from field order, and bind passes its arguments in this
     * constructor's order.
     */
    private CoordinatorBinding(
            CoordinatorLayout rootView,
            LinearLayout contentLayout,
            ComposeView composeView,
            TextView titleView,
            FloatingActionButton actionButton)                                        {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.composeView = composeView;
        this.titleView = titleView;
        this.actionButton = actionButton;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static CoordinatorBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attachToRoot false gives the root layout params from parent
        // while keeping the add explicit and conditional.
        View root = inflater.inflate(2131492994, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoordinatorBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131296377;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131296538;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = 2131296628;
            // A view of another type at this id fails the explicit cast with ClassCastException
            // instead of producing a missing-view error.
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131296659;
            FloatingActionButton actionButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            return new CoordinatorBinding((CoordinatorLayout) rootView, contentLayout, composeView,
                    titleView, actionButton);
        }
        // Reached only by a break from the block above, with id set to the first lookup that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
