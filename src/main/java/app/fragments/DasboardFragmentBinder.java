package app.fragments;

/**
 * Component injection entry point for {@link DasboardFragment}.
 */
public interface DasboardFragmentBinder {
    /**
     * Implemented by the component; the fragment passed in receives its dependencies.
     */
    void bindDasboardFragment(app.fragments.DasboardFragment fragment);
}
