/*
 * Assigns an InspectionPresenter to a HiveSelectFragment's presenter field; whatever presenter is
 * passed is stored without checks.
 */
package app.fragments;

/** Sets the InspectionPresenter on a HiveSelectFragment. */
public abstract class HiveSelectFragmentInjector {
    public static void inject(app.fragments.HiveSelectFragment fragment,
                              app.presenter.InspectionPresenter presenter) {
        fragment.presenter = presenter;
    }
}
