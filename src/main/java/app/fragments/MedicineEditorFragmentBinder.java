package app.fragments;

/**
 * Component injection entry point for {@link MedicineEditorFragment}.
 */
public interface MedicineEditorFragmentBinder {
    /**
     * Implemented by the component; the fragment passed in receives its dependencies.
     */
    void bindMedicineEditorFragment(app.fragments.MedicineEditorFragment fragment);
}
