package app.fragments;

/** Sets the HivePresenter on a HiveInfoFragment. */
public abstract class HiveInfoFragmentInjector {
    public static void inject(app.fragments.HiveInfoFragment fragment,
                              app.presenter.HivePresenter presenter) {
        // Plain field assignment: a null presenter is stored as it is.
        fragment.presenter = presenter;
    }
}
