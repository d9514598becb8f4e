/*
 * Adds one callback that hands the view an untyped List for its chart.
 */
package app.presenter;

import java.util.List;

public interface ChartViewContract extends BaseViewContract {
  void showChart(List list);
}
