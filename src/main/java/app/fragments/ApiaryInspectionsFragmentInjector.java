/*
 * Hands an ApiaryInspectionsPresenter to an ApiaryInspectionsFragment by writing the fragment's
 * presenter field directly from this package.
 */
package app.fragments;

/** Sets the ApiaryInspectionsPresenter on an ApiaryInspectionsFragment. */
public abstract class ApiaryInspectionsFragmentInjector {
    public static void inject(app.fragments.ApiaryInspectionsFragment fragment,
                              app.presenter.ApiaryInspectionsPresenter presenter) {
        // A null presenter is stored as is, with no check.
        fragment.presenter = presenter;
    }
}
