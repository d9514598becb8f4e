/*
 * Each create call returns a fresh PaymentPresenter from its no-argument constructor.
 */
package app.presenter;

import dagger.internal.Factory;

public abstract class PaymentPresenterFactory implements Factory {
  public static PaymentPresenter create() {
    return new PaymentPresenter();
  }
}
