/*
 * Adds a callback that shows a HiveInspections value together with a string.
 */
package app.presenter;

import app.evvaria.dto.HiveInspections;

public interface DetailViewContract extends BaseViewContract {
  void showDetail(HiveInspections hiveInspections, String s);
}
