package app.fragments;

/**
 * Component injection entry point for {@link HiveInspectionsFragment}.
 */
public interface HiveInspectionsFragmentBinder {
    /**
     * Implemented by the component; the fragment passed in receives its dependencies.
     */
    void bindHiveInspectionsFragment(app.fragments.HiveInspectionsFragment fragment);
}
