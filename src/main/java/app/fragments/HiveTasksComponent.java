/*
 * Unlike the other binders here, its single method is named inject.
 */
package app.fragments;

/**
 * Component injection entry point for {@link HiveTasksFragment}.
 */
public interface HiveTasksComponent {
    void inject(app.fragments.HiveTasksFragment fragment);
}
