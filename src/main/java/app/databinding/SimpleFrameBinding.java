/*
 * Binds a layout with a LinearLayout root, a FrameLayout and an included layout bound as
 * ToolbarProgressBinding. Both inflate overloads build the tree and end in bind, the only place
 * the binding is constructed. bind returns it when both children resolve and throws otherwise.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class SimpleFrameBinding {

    public final FrameLayout frameLayout;
    private final LinearLayout rootView;

    public final ToolbarProgressBinding stateBinding;

    private SimpleFrameBinding(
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

    public static SimpleFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131492908, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Uses a null parent, so the root gets no container layout params and is not attached; the
     * caller does that via getRoot().
     */
    public static SimpleFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimpleFrameBinding bind(View rootView) {
        int id;
        // Leaving this block by break means a lookup returned null, and id still holds that
        // lookup's id. For example, an absent 2131296646 stops at the first step and is reported.
        missingId: {
            id = 2131296646;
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

            return new SimpleFrameBinding((LinearLayout) rootView, frameLayout,
                    binding_stateBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
