/*
 * Wraps a linear layout that holds one frame layout plus an included toolbar section. The inflate
 * overloads inflate the layout, optionally attach it to a parent, and pass the root to bind. bind
 * finds the frame, then the toolbar view, wraps the latter in its own ToolbarProgressBinding, and
 * throws if either is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class FrameIncludeBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ToolbarProgressBinding included;

    private FrameIncludeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
            @NonNull ToolbarProgressBinding included) {
        this.rootView = rootView;
        this.frame = frame;
        this.included = included;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is returned detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the check below so the inflater only borrows parent for layout
        // params.
        View root = inflater.inflate(2131492906, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameIncludeBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported by name.
        int id;
        // The frame is looked up before the toolbar view. Whichever lookup first returns null
        // breaks here with id unchanged, so the message names exactly that view.
        missingId: {
            id = 2131296375;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = 2131297301;
            View includedView = ViewBindings.findChildViewById(rootView, id);
            if (includedView == null) {
                break missingId;
            }
            // Built only once both children exist, so the nested binding never sees a layout
            // missing the frame.
            ToolbarProgressBinding includedBinding = ToolbarProgressBinding.bind(includedView);

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new FrameIncludeBinding((LinearLayout) rootView, frame, includedBinding);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
