package app.fragments;

/**
 * Component injection entry point for {@link HiveInfoFragment}.
 */
public interface HiveInfoFragmentBinder {
    /**
     * Implemented by the component; the fragment passed in receives its dependencies.
     */
    void bindHiveInfoFragment(app.fragments.HiveInfoFragment fragment);
}
