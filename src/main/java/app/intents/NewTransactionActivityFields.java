package app.intents;

import presenter.TransactionService;

import com.supersonic.evvaria.activities.NewTransactionActivity;

public abstract class NewTransactionActivityFields {
	/**
	 * Assigns the field directly; null passes through unchecked.
	 */
	public static void injectTransactionService(NewTransactionActivity object, TransactionService transactionService){
        object.transactionService = transactionService;
    }
}
