/*
 * Adds one callback for reporting that nothing was found.
 */
package app.presenter;

public interface SimpleViewContract extends BaseViewContract {
  void onNothingFound();
}
