/*
 * The presenter passes the trimmed address once the server accepted the request.
 */
package presenter;

import app.presenter.BaseViewContract;

/**
 * The registration screen: told when the address got its PIN and waits for it.
 */
public interface EmailRegistrationView extends BaseViewContract {
  void openEmailVerification(String email);
}
