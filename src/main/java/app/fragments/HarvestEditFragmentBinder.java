package app.fragments;

/**
 * Component injection entry point for {@link HarvestEditFragment}.
 */
public interface HarvestEditFragmentBinder {
    /**
     * Implemented by the component; the fragment passed in receives its dependencies.
     */
    void bindHarvestEditFragment(app.fragments.HarvestEditFragment fragment);
}
