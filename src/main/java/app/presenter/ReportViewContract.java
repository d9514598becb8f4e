package app.presenter;

import java.util.List;

/**
 * Signals that a report is ready and shows a raw list of reports.
 */
public interface ReportViewContract extends BaseViewContract {
  void onReportReady();

  void showReports(List reports);
}
