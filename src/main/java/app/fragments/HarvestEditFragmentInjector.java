/*
 * Hands a HarvestPresenter2 to a HarvestEditFragment through its setPresenter method rather than a
 * direct field write.
 */
package app.fragments;

/** Sets the HarvestPresenter2 on a HarvestEditFragment. */
public abstract class HarvestEditFragmentInjector {
    public static void inject(app.fragments.HarvestEditFragment fragment,
                              app.presenter.HarvestPresenter2 presenter) {
        fragment.setPresenter(presenter);
    }
}
