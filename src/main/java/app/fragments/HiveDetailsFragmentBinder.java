package app.fragments;

/**
 * Component injection entry point for {@link HiveDetailsFragment}.
 */
public interface HiveDetailsFragmentBinder {
    /**
     * Implemented by the component; the fragment passed in receives its dependencies.
     */
    void bindHiveDetailsFragment(app.fragments.HiveDetailsFragment fragment);
}
