package app.fragments;

/**
 * Component injection entry point for {@link InspectionValuesFragment}.
 */
public interface InspectionValuesFragmentBinder {
    /**
     * Implemented by the component; the fragment passed in receives its dependencies.
     */
    void bindInspectionValuesFragment(app.fragments.InspectionValuesFragment fragment);
}
