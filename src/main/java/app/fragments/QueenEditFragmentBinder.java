package app.fragments;

/**
 * Component injection entry point for {@link QueenEditFragment}.
 */
public interface QueenEditFragmentBinder {
    /**
     * Implemented by the component; the fragment passed in receives its dependencies.
     */
    void bindQueenEditFragment(app.fragments.QueenEditFragment fragment);
}
