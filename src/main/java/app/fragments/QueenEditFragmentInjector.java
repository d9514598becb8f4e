package app.fragments;

/** Sets the QueenPresenter2 on a QueenEditFragment. */
public abstract class QueenEditFragmentInjector {
    public static void inject(app.fragments.QueenEditFragment fragment,
                              app.presenter.QueenPresenter2 presenter) {
        // Stores the presenter; a null value is stored as it is, with no check.
        fragment.presenter = presenter;
    }
}
