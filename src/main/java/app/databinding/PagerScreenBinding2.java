/*
 * Binds a coordinator-layout screen with a frame, a ViewPager, two constraint-layout containers, a
 * floating action button, an icon, a TabLayout, a title and an included toolbar section. Both
 * inflate overloads end in bind, which resolves these nine children by id in a fixed order. A
 * missing child aborts binding with an exception naming it, so a returned object has every field
 * set. The toolbar part is delegated to ToolbarProgressBinding, whose instance is kept in the
 * included field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class PagerScreenBinding2 {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout firstContainer;

    @NonNull
    public final ConstraintLayout secondContainer;

    @NonNull
    public final FloatingActionButton actionButton;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ToolbarProgressBinding included;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView title;

    private PagerScreenBinding2(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout frame,
            @NonNull ViewPager pager, @NonNull ConstraintLayout firstContainer,
            @NonNull ConstraintLayout secondContainer, @NonNull FloatingActionButton actionButton,
            @NonNull ImageView icon, @NonNull TabLayout tabs, @NonNull TextView title,
            @NonNull ToolbarProgressBinding included) {
        this.rootView = rootView;
        this.frame = frame;
        this.pager = pager;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.actionButton = actionButton;
        this.icon = icon;
        this.tabs = tabs;
        this.title = title;
        this.included = included;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root comes back detached and the caller decides where to
        // add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerScreenBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to create layout params; attaching is done separately so the
        // same root is bound whether or not it joins the parent.
        View root = inflater.inflate(2131492904, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerScreenBinding2 bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported by name.
        int id;
        // The order is frame, pager, first container, second container, action button, icon, tabs,
        // title, included toolbar. Each null result breaks to the throw with id holding the
        // current lookup. For example, with both icon and title absent, the error names the icon's
        // id because it is checked sixth and the title eighth. Reordering these steps changes
        // which view is reported first but not which layouts succeed.
        missingId: {
            id = 2131296372;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = 2131296376;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = 2131296414;
            ConstraintLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstContainer == null) {
                break missingId;
            }

            id = 2131296547;
            ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondContainer == null) {
                break missingId;
            }

            id = 2131296653;
            FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131296793;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = 2131297256;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = 2131297282;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131297301;
            View includedView = ViewBindings.findChildViewById(rootView, id);
            if (includedView == null) {
                break missingId;
            }
            // Runs only after the eight direct children were found, so the toolbar binding is
            // never built for a layout that already failed.
            ToolbarProgressBinding includedBinding = ToolbarProgressBinding.bind(includedView);

            // The constructor argument order differs from the field declaration order, so the
            // arguments are matched to fields by name; the root must be a CoordinatorLayout or the
            // cast throws ClassCastException.
            return new PagerScreenBinding2((CoordinatorLayout) rootView, frame, pager, firstContainer,
                    secondContainer, actionButton, icon, tabs, title, includedBinding);
        }
        // Reached only through a break; the id is turned into its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
