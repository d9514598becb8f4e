/*
 * Extends BaseActivity2 with one error callback that takes a Throwable, plus actions without
 * parameters for navigation and the rate dialog.
 */
package presenter;

import app.presenter.BaseActivity2;

/**
 * The dashboard: SyncPresenter reports its upload to it, and it opens the account, settings and help.
 */
public interface DashboardView extends BaseActivity2 {
  void showError(Throwable error);

  void openAccount();

  void dismissRateDialog();

  void openAccountSettings();

  void showHelp();
}
