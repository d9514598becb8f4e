package app.fragments;

/**
 * Component injection entry point for {@link FamilyFragment}.
 */
public interface FamilyFragmentBinder {
    /**
     * Implemented by the component; the fragment passed in receives its dependencies.
     */
    void bindFamilyFragment(app.fragments.FamilyFragment fragment);
}
