package app.fragments;

/**
 * Component injection entry point for {@link ApiaryInspectionsFragment}.
 */
public interface ApiaryInspectionsFragmentBinder {
    /**
     * Implemented by the component; the fragment passed in receives its dependencies.
     */
    void bindApiaryInspectionsFragment(app.fragments.ApiaryInspectionsFragment fragment);
}
