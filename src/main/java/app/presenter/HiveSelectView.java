/*
 * Both show calls take a HivesState: one for the list across all apiaries, one for a single
 * apiary. onInspectionSaved hands back the stored Inspection.
 */
package app.presenter;

import app.evvaria.dto.HivesState;
import com.supersonic.evvaria.mvp.model.Inspection;

/** The hive choice list that InspectionPresenter fills, for all apiaries or for one. */
public interface HiveSelectView {
  void showLoading();

  void hideLoading();

  void onInspectionSaved(Inspection inspection);

  void showHives(HivesState status);

  void showHivesForApiary(HivesState status);
}
