/*
 * Three static setters write an ApiaryDao, the EvvaRiaApi and a UserSession into PaymentPresenter
 * fields, each independently and without checks.
 */
package app.presenter;

import app.dao.ApiaryDao;
import app.network.api.EvvaRiaApi;
import app.util.UserSession;

/**
 * paymentUseCase holds a EvvaRiaApi instance.
 */
public abstract class PaymentPresenterInjector {
  public static void setApiaryRepository(PaymentPresenter instance,
      ApiaryDao apiaryRepository) {
    instance.apiaryRepository = apiaryRepository;
  }

  public static void setPaymentUseCase(PaymentPresenter instance,
      EvvaRiaApi paymentUseCase) {
    instance.paymentUseCase = paymentUseCase;
  }

  public static void setSession(PaymentPresenter instance, UserSession session) {
    instance.session = session;
  }
}
