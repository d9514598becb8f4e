/*
 * Gives typed access to a LinearLayout-rooted layout with a confirm Button, a FrameLayout, an
 * inner LinearLayout and an included layout bound as ToolbarProgressBinding. Both inflate
 * overloads build the tree and end in bind. bind resolves the four children by id in a fixed order
 * and returns a binding only when every one is present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class ButtonFrameBinding {

    public final Button confirmButton;
    public final FrameLayout frameLayout;
    private final LinearLayout rootView;

    /**
     * Held as a nested binding, so the included layout's own views are reached through it rather
     * than through a raw View.
     */
    public final ToolbarProgressBinding stateBinding;
    public final LinearLayout linearLayout;

    private ButtonFrameBinding(
            LinearLayout rootView,
            Button confirmButton,
            FrameLayout frameLayout,
            LinearLayout linearLayout,
            ToolbarProgressBinding stateBinding)                             {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.stateBinding = stateBinding;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ButtonFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131492910, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a null parent the root gets no layout params from a container and is not attached, so
     * the caller must add getRoot() to a parent itself.
     */
    public static ButtonFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ButtonFrameBinding bind(View rootView) {
        int id;
        // The labeled block is the single failure path. Any null lookup breaks out with id set to
        // that lookup's id, and the code after the block turns it into the error.
        missingId: {
            id = 2131296436;
            Button confirmButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = 2131296680;
            FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = 2131297141;
            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131297301;
            View stateBinding = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (stateBinding == null) {
                break missingId;
            }
            ToolbarProgressBinding binding_stateBinding = ToolbarProgressBinding.bind(stateBinding);

            // The root cast throws ClassCastException if the inflated root is not a LinearLayout.
            return new ButtonFrameBinding((LinearLayout) rootView, confirmButton, frameLayout,
                    linearLayout, binding_stateBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
