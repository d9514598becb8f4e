/*
 * Builds a typed handle over a vertical linear layout that holds a banner, two frame layouts and
 * an included toolbar section. Both inflate overloads end in bind, which looks up each required
 * child by id in a fixed order and throws on the first one it cannot find. On success it returns
 * an object whose final fields keep the root and those children. The included section is wrapped
 * in its own ToolbarProgressBinding rather than exposed as a bare view.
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

import com.cesar.materialcomponents.Banner;

public final class BannerLayoutBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ToolbarProgressBinding included;

    @NonNull
    public final FrameLayout secondaryFrame;

    private BannerLayoutBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
            @NonNull FrameLayout frame, @NonNull FrameLayout secondaryFrame,
            @NonNull ToolbarProgressBinding included) {
        this.rootView = rootView;
        this.banner = banner;
        this.frame = frame;
        this.secondaryFrame = secondaryFrame;
        this.included = included;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // done by hand below, so a root added to the parent is still the view handed to bind.
        View root = inflater.inflate(2131492902, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerLayoutBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported by name.
        int id;
        // Every failed lookup breaks out of this labeled block, skipping the return and landing on
        // the throw with id still naming the missing view. Lookups run banner, frame, secondary
        // frame, included toolbar, so if two are absent only the earlier one is reported.
        missingId: {
            id = 2131296402;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = 2131296672;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = 2131296752;
            FrameLayout secondaryFrame = ViewBindings.findChildViewById(rootView, id);
            if (secondaryFrame == null) {
                break missingId;
            }

            id = 2131297301;
            View includedView = ViewBindings.findChildViewById(rootView, id);
            if (includedView == null) {
                break missingId;
            }
            // The toolbar section's own children are resolved by its binding, and only after all
            // views of this layout have been found.
            ToolbarProgressBinding includedBinding = ToolbarProgressBinding.bind(includedView);

            // The cast requires the root to be a LinearLayout; any other type fails here with
            // ClassCastException.
            return new BannerLayoutBinding((LinearLayout) rootView, banner, frame, secondaryFrame,
                    includedBinding);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
