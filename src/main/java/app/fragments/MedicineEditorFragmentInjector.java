/*
 * Stores a MedicinePresenter in a MedicineEditorFragment's presenter field by direct assignment
 * from within this package.
 */
package app.fragments;

/** Sets the MedicinePresenter on a MedicineEditorFragment. */
public abstract class MedicineEditorFragmentInjector {
    public static void inject(app.fragments.MedicineEditorFragment fragment,
                              app.presenter.MedicinePresenter presenter) {
        fragment.presenter = presenter;
    }
}
