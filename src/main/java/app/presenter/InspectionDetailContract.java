package app.presenter;

import com.supersonic.evvaria.mvp.model.Inspection;

/**
 * A view that shows one inspection and reports whether saving it worked or failed.
 */
public interface InspectionDetailContract extends BaseViewContract {
  void showInspection(Inspection inspection);

  void onInspectionSaved();

  void onInspectionFailed();
}
