package app.presenter;

import basefragments.BaseHiveFragment;

/** The new colony and queen form that RequeenPresenter saves; it closes once the queen is replaced. */
public interface InspectionFormContract extends BaseHiveFragment {
  void onYearSelected(int year);

  void finishWithResult();
}
