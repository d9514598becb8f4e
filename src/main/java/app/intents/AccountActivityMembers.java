/*
 * Declares one void method that takes an AccountActivity instance.
 */
package app.intents;

import com.supersonic.evvaria.activities.AccountActivity;

public interface AccountActivityMembers {
	void injectAccountActivity(AccountActivity instance);
}
