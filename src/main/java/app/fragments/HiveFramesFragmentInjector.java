package app.fragments;

/** Sets the FramePresenter on a HiveFramesFragment. */
public abstract class HiveFramesFragmentInjector {
    public static void inject(app.fragments.HiveFramesFragment fragment,
                              app.presenter.FramePresenter presenter) {
        // Plain field assignment: a null presenter is stored as it is.
        fragment.presenter = presenter;
    }
}
