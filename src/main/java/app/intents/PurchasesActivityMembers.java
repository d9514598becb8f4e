/*
 * Declares one void method that takes a PurchasesActivity instance.
 */
package app.intents;

import com.supersonic.evvaria.activities.PurchasesActivity;

public interface PurchasesActivityMembers {
	void injectPurchasesActivity(PurchasesActivity instance);
}
