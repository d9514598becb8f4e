/*
 * Binds a constraint layout holding a ViewPager2, a content frame, a TabLayout and an included
 * toolbar section. Both inflate overloads produce the root, optionally attach it to a parent, and
 * hand it to bind. bind finds these four children by id in order, wraps the toolbar view in a
 * ToolbarProgressBinding, and throws on the first child not found. A returned binding therefore
 * always has every field filled.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabsPagerBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ToolbarProgressBinding included;

    @NonNull
    public final TabLayout tabs;

    private TabsPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager,
            @NonNull FrameLayout contentFrame, @NonNull TabLayout tabs,
            @NonNull ToolbarProgressBinding included) {
        this.rootView = rootView;
        this.pager = pager;
        this.contentFrame = contentFrame;
        this.tabs = tabs;
        this.included = included;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root and supply its
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params; addView
        // below attaches the root when requested.
        View root = inflater.inflate(2131492901, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabsPagerBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported by name.
        int id;
        // Order is pager, content frame, tabs, included toolbar. A null at any step breaks to the
        // throw with id holding that step's value. For example, if the tabs and toolbar views are
        // both missing, the error names the tabs' id.
        missingId: {
            id = 2131296776;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = 2131297092;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = 2131297256;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = 2131297301;
            View includedView = ViewBindings.findChildViewById(rootView, id);
            if (includedView == null) {
                break missingId;
            }
            // Runs only once the three direct children exist, so the nested binding is skipped
            // whenever an earlier lookup fails.
            ToolbarProgressBinding includedBinding = ToolbarProgressBinding.bind(includedView);

            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new TabsPagerBinding((ConstraintLayout) rootView, pager, contentFrame, tabs,
                    includedBinding);
        }
        // Only a break reaches this line; it converts the failing id to its resource name for the
        // exception.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
