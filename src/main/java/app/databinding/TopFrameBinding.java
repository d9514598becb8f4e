/*
 * Binds a LinearLayout-rooted layout holding a FrameLayout and an included layout bound as
 * ToolbarProgressBinding. The two inflate overloads create the view tree, and bind resolves both
 * children by id, constructing the binding only when neither is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class TopFrameBinding {

    public final FrameLayout frameLayout;
    private final LinearLayout rootView;

    public final ToolbarProgressBinding stateBinding;

    private TopFrameBinding(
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

    public static TopFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but without attaching gives the root layout params from that
        // parent. Attaching waits for addView, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(2131492911, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TopFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TopFrameBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131296712;
            FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = 2131297301;
            View stateBinding = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (stateBinding == null) {
                break missingId;
            }
            // The included view is wrapped in its own binding before construction, so callers
            // reach its children through stateBinding.
            ToolbarProgressBinding binding_stateBinding = ToolbarProgressBinding.bind(stateBinding);

            // The cast requires the supplied root to be a LinearLayout; otherwise
            // ClassCastException is thrown after both lookups have succeeded.
            return new TopFrameBinding((LinearLayout) rootView, frameLayout, binding_stateBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
