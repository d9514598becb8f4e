package app.fragments;

/**
 * Component injection entry point for {@link HiveFramesFragment}.
 */
public interface HiveFramesFragmentBinder {
    /**
     * Implemented by the component; the fragment passed in receives its dependencies.
     */
    void bindHiveFramesFragment(app.fragments.HiveFramesFragment fragment);
}
