package app.fragments;

/** Sets the HiveListPresenter on a QueenListFragment. */
public abstract class QueenListFragmentInjector {
    public static void inject(app.fragments.QueenListFragment fragment,
                              app.presenter.HiveListPresenter presenter) {
        // Stores a HiveListPresenter; a null value is stored as it is.
        fragment.presenter = presenter;
    }
}
