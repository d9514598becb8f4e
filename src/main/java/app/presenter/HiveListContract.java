/*
 * Adds callbacks that show a list of HiveFamilyQueen items or report that there are none.
 */
package app.presenter;

import java.util.List;

public interface HiveListContract extends BaseViewContract {
  void showHives(List<app.evvaria.dto.HiveFamilyQueen> hives);

  void onHivesEmpty();
}
