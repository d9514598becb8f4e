package app.fragments;

/** Sets the VetInspectionPresenter on a QueenEditFragment. */
public abstract class QueenEditFragmentInjector {
    public static void inject(app.fragments.QueenEditFragment fragment,
                              app.presenter.VetInspectionPresenter presenter) {
        // Stores a VetInspectionPresenter; a null value is stored as it is, with no check.
        fragment.presenter = presenter;
    }
}
