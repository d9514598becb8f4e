package app.fragments;

/**
 * Component injection entry point for {@link QueenListFragment}.
 */
public interface QueenListFragmentBinder {
    /**
     * Implemented by the component; the fragment passed in receives its dependencies.
     */
    void bindQueenListFragment(app.fragments.QueenListFragment fragment);
}
