package app.fragments;

/** Sets the HiveDetailPresenter2 on a MedicinesFragment. */
public abstract class MedicinesFragmentInjector {
    public static void inject(app.fragments.MedicinesFragment fragment,
                              app.presenter.HiveDetailPresenter2 presenter) {
        // Stores a HiveDetailPresenter2; a null value is stored as it is, with no check.
        fragment.presenter = presenter;
    }
}
