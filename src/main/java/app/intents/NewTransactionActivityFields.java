/*
 * One static setter that stores a TransactionPresenter2 in the presenter field of a
 * NewTransactionActivity, null included.
 */
package app.intents;

import app.presenter.TransactionPresenter2;

import com.supersonic.evvaria.activities.NewTransactionActivity;

public abstract class NewTransactionActivityFields {
	public static void injectTransactionService(NewTransactionActivity object, TransactionPresenter2 transactionService){
        object.presenter = transactionService;
    }
}
