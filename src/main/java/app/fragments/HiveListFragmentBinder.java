package app.fragments;

/**
 * Component injection entry point for {@link HiveListFragment}.
 */
public interface HiveListFragmentBinder {
    /**
     * Implemented by the component; the fragment passed in receives its dependencies.
     */
    void bindHiveListFragment(app.fragments.HiveListFragment fragment);
}
