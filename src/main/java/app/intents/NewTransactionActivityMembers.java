/*
 * Declares one void method that takes a NewTransactionActivity instance.
 */
package app.intents;

import com.supersonic.evvaria.activities.NewTransactionActivity;

public interface NewTransactionActivityMembers {
	void injectNewTransactionActivity(NewTransactionActivity instance);
}
