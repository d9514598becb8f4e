/*
 * The progress calls bracket the work. showError receives the Throwable that stopped it, and
 * onSyncFinished marks the successful end.
 */
package app.presenter;

/**
 * The screen that SyncPresenter reports to while it uploads everything and signs out.
 */
public interface BaseActivity2 {
  void showList();

  void showProgress();

  void hideProgress();

  void showError(Throwable th);

  void onSyncFinished();
}
