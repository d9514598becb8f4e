package app.presenter;

import app.di.Factory;

/**
 * Creates a new PaymentPresenter on every call.
 */
public abstract class PaymentPresenterFactory implements Factory {
  public static PaymentPresenter create() {
    return new PaymentPresenter();
  }
}
