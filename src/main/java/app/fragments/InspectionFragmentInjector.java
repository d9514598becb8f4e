package app.fragments;

/** Sets the RequeenPresenter on an InspectionFragment. */
public abstract class InspectionFragmentInjector {
    public static void inject(app.fragments.InspectionFragment fragment,
                              app.presenter.RequeenPresenter presenter) {
        // Stores a RequeenPresenter; a null value is stored as it is, with no check.
        fragment.presenter = presenter;
    }
}
