/*
 * Adds a report-ready signal and a callback that shows HiveMedicine reports.
 */
package app.presenter;

import java.util.List;

import app.evvaria.dto.HiveMedicine;

public interface ReportViewContract extends BaseViewContract {
  void onReportReady();

  void showReports(List<HiveMedicine> reports);
}
