package app.fragments;

/** Sets the YieldPresenter on a HiveListFragment. */
public abstract class HiveListFragmentInjector {
    public static void inject(app.fragments.HiveListFragment fragment,
                              app.presenter.YieldPresenter presenter) {
        // Stores a YieldPresenter; a null value is stored as it is.
        fragment.presenter = presenter;
    }
}
