/*
 * Stores a HiveLookupPresenter in a HiveDetailsFragment's hivePresenter field by direct assignment
 * from within this package.
 */
package app.fragments;

/** Sets the HiveLookupPresenter on a HiveDetailsFragment. */
public abstract class HiveDetailsFragmentInjector {
    public static void inject(app.fragments.HiveDetailsFragment fragment,
                              app.presenter.HiveLookupPresenter presenter) {
        fragment.hivePresenter = presenter;
    }
}
