/*
 * Base view callbacks that show and hide a loading indicator and hand a Throwable to the view.
 */
package app.presenter;

public interface BaseViewContract {
  void showLoading();

  void hideLoading();

  void showError(Throwable th);
}
