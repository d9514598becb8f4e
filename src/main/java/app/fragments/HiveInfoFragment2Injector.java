package app.fragments;

/** Sets the HivePresenter on a HiveInfoFragment2. */
public abstract class HiveInfoFragment2Injector {
    public static void inject(app.fragments.HiveInfoFragment2 fragment,
                              app.presenter.HivePresenter presenter) {
        // Plain field assignment: a null presenter is stored as it is.
        fragment.presenter = presenter;
    }
}
