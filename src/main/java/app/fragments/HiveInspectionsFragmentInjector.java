/*
 * Stores an InspectionProgressPresenter in a HiveInspectionsFragment's presenter field, which must
 * be visible within this package for the assignment to compile.
 */
package app.fragments;

/** Sets the InspectionProgressPresenter on a HiveInspectionsFragment. */
public abstract class HiveInspectionsFragmentInjector {
    public static void inject(app.fragments.HiveInspectionsFragment fragment,
                              app.presenter.InspectionProgressPresenter presenter) {
        fragment.presenter = presenter;
    }
}
