/*
 * Has one method; its implementation fills a CalendarFragment's injected members.
 */
package app.fragments;

/**
 * Component injection entry point for {@link CalendarFragment}.
 */
public interface CalendarFragmentBinder {
    void bindCalendarFragment(app.fragments.CalendarFragment fragment);
}
