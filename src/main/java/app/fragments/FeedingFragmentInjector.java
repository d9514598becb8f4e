package app.fragments;

/** Sets the FeedingPresenter2 on a FeedingFragment. */
public abstract class FeedingFragmentInjector {
    public static void inject(app.fragments.FeedingFragment fragment,
                              app.presenter.FeedingPresenter2 presenter) {
        // Plain field assignment: a null presenter is stored as it is.
        fragment.presenter = presenter;
    }
}
