package app.presenter;

import com.supersonic.evvaria.mvp.model.Inspection;

/**
 * A view that shows one inspection and hears when it is created and when it is saved.
 */
public interface InspectionDetailContract extends BaseViewContract {
  void showInspection(Inspection inspection);

  void onInspectionSaved();

  void onInspectionCreated();
}
