/*
 * Assigns an InspectionPresenter3 directly to an InspectionValuesFragment's presenter field, which
 * is reachable because both classes share this package.
 */
package app.fragments;

/** Sets the InspectionPresenter3 on an InspectionValuesFragment. */
public abstract class InspectionValuesFragmentInjector {
    public static void inject(app.fragments.InspectionValuesFragment fragment,
                              app.presenter.InspectionPresenter3 presenter) {
        fragment.presenter = presenter;
    }
}
