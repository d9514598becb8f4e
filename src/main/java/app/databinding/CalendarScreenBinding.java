/*
 * Binds a CoordinatorLayout-rooted screen holding a calendar view, a floating action button, a
 * RecyclerView, a NestedScrollView and a title TextView. inflate builds the tree under an optional
 * parent and passes it to bind. bind fetches the five children by id and returns them with the
 * root, or throws if any is absent. There is no parentless overload, so callers pass a parent or
 * null explicitly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kizitonwose.calendarview.CalendarView;

public final class CalendarScreenBinding {

    public final CalendarView calendarView;
    public final FloatingActionButton floatingButton;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;

    public final TextView titleView;

    private final CoordinatorLayout rootView;

    private CalendarScreenBinding(
            CoordinatorLayout rootView,
            CalendarView calendarView,
            FloatingActionButton floatingButton,
            RecyclerView recyclerView,
            NestedScrollView scrollView,
            TextView titleView)                                    {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.floatingButton = floatingButton;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleView = titleView;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static CalendarScreenBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131492996, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CalendarScreenBinding bind(View rootView) {
        int id;
        // Inside the block id always names the lookup in progress, so after a break the thrown
        // message points at the view that was not found, e.g. 2131297140 if the RecyclerView is
        // missing.
        missingId: {
            id = 2131296459;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = 2131296662;
            FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
            if (floatingButton == null) {
                break missingId;
            }

            id = 2131297140;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131297162;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131297367;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root itself is not looked up; it must be a CoordinatorLayout or the cast fails.
            return new CalendarScreenBinding((CoordinatorLayout) rootView, calendarView,
                    floatingButton, recyclerView, scrollView, titleView);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
