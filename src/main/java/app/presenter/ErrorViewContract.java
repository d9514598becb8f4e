/*
 * Adds retry and dismiss callbacks on top of the base loading and error methods.
 */
package app.presenter;

public interface ErrorViewContract extends BaseViewContract {
  void onRetry();

  void onDismiss();
}
