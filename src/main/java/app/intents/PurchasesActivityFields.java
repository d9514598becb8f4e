/*
 * One static setter storing a PaymentPresenter in the presenter field of a PurchasesActivity.
 */
package app.intents;

import app.presenter.PaymentPresenter;

import com.supersonic.evvaria.activities.PurchasesActivity;

public abstract class PurchasesActivityFields {
	public static void injectBillingService(PurchasesActivity object, PaymentPresenter presenter){
        object.presenter = presenter;
    }
}
