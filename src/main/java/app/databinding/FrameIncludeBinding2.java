/*
 * Wraps a LinearLayout-rooted layout containing a FrameLayout and an included layout bound as
 * ToolbarProgressBinding. inflate, inflateDetached and bind all finish in bind, which returns a
 * binding only when both children resolve.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class FrameIncludeBinding2 {
    private final LinearLayout rootView;

    public final FrameLayout frameLayout;
    public final ToolbarProgressBinding stateBinding;

    private FrameIncludeBinding2(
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

    public static FrameIncludeBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attachToRoot false takes layout params from it. Attaching
        // is left to addView, so a null parent with attachToParent true fails there.
        View root = inflater.inflate(2131492909, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrameIncludeBinding2 inflateDetached(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameIncludeBinding2 bind(View rootView) {
        int id;
        // A break from this block leaves id at the lookup that came back null, and the lines after
        // it report that id. With the FrameLayout present but 2131297301 absent, the error names
        // 2131297301.
        missingId: {
            id = 2131296670;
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

            return new FrameIncludeBinding2((LinearLayout) rootView, frameLayout,
                    binding_stateBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
