/*
 * Adds a single callback to BaseViewContract, openMainScreen, with no error hook of its own.
 */
package presenter;

import app.presenter.BaseViewContract;

/**
 * The PIN sign-in screen: told when the PIN was accepted.
 */
public interface AuthView extends BaseViewContract {
  void openMainScreen();
}
