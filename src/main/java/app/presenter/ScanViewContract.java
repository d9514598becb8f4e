/*
 * Extends the base view callbacks with one scan-complete signal.
 */
package app.presenter;

public interface ScanViewContract extends BaseViewContract {
  void onScanComplete();
}
