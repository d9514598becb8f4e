/*
 * LoginEmailPresenter calls openPinRegistration after the server accepted its PIN request.
 */
package presenter;

import app.presenter.BaseViewContract;

/**
 * The log-in screen: told when a PIN was sent to the address.
 */
public interface LoginEmailView extends BaseViewContract {
  void openPinRegistration();
}
