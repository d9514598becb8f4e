/*
 * Adds callbacks that show an untyped summary list and report that it was closed.
 */
package app.presenter;

import java.util.List;

public interface SummaryViewContract extends BaseViewContract {
  void showSummary(List list);

  void onSummaryClosed();
}
