package app.fragments;

/**
 * Component injection entry point for {@link ApiaryListFragment}.
 */
public interface ApiaryListFragmentBinder {
    /**
     * Implemented by the component; the fragment passed in receives its dependencies.
     */
    void bindApiaryListFragment(app.fragments.ApiaryListFragment fragment);
}
