package app.presenter;

/** The new colony and queen form that RequeenPresenter saves; it closes once the queen is replaced. */
public interface InspectionFormContract {
  boolean isFormValid();

  void onYearSelected(int year);

  void finishWithResult();
}
