/*
 * Through BaseViewContract it also takes the loading and error calls.
 */
package presenter;

import app.presenter.BaseViewContract;

/** The screen that stores a hive's tag through HiveEditPresenter; it closes once the hive is saved. */
public interface NfcViewContract extends BaseViewContract {
  void closeActivity();
}
