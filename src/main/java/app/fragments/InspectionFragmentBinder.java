package app.fragments;

/**
 * Component injection entry point for {@link InspectionFragment}.
 */
public interface InspectionFragmentBinder {
    /**
     * BaseHiltFragmentC calls this once, on the first attach.
     */
    void bindInspectionFragment(app.fragments.InspectionFragment fragment);
}
