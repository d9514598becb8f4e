/*
 * Gives typed access to the views of a layout whose LinearLayout root holds a FrameLayout and an
 * included layout bound as ToolbarProgressBinding. inflate and inflateDetached build the tree and
 * pass it to bind. bind resolves each required child by id and either returns a complete binding
 * or throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class BottomFrameBinding {

    public final FrameLayout frameLayout;
    private final LinearLayout rootView;

    public final ToolbarProgressBinding stateBinding;

    private BottomFrameBinding(
            LinearLayout rootView,
            FrameLayout frameLayout,
            ToolbarProgressBinding stateBinding)                {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.stateBinding = stateBinding;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent but does not attach to it, so it can take layout params from
        // parent. The addView below does the attaching, so attachToParent true with a null parent
        // fails there.
        View root = inflater.inflate(2131492912, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomFrameBinding inflateDetached(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomFrameBinding bind(View rootView) {
        int id;
        // Each step sets id before its check, so a break leaves id holding the missing one. If the
        // FrameLayout is found but 2131297301 is absent, the message names that id's resource.
        missingId: {
            id = 2131296723;
            FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = 2131297301;
            View stateBinding = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (stateBinding == null) {
                break missingId;
            }
            ToolbarProgressBinding binding_stateBinding = ToolbarProgressBinding.bind(stateBinding);

            return new BottomFrameBinding((LinearLayout) rootView, frameLayout,
                    binding_stateBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
