package app.fragments;

/** Sets the FamilyPresenter on a FamilyFragment. */
public abstract class FamilyFragmentInjector {
    public static void inject(app.fragments.FamilyFragment fragment,
                              app.presenter.FamilyPresenter presenter) {
        // Plain field assignment: a null presenter is stored as it is.
        fragment.presenter = presenter;
    }
}
