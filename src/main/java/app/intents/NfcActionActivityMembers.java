/*
 * Declares one void method that takes an NfcActionActivity instance.
 */
package app.intents;

import com.supersonic.evvaria.activities.NfcActionActivity;

public interface NfcActionActivityMembers {
	void injectNfcActionActivity(NfcActionActivity instance);
}
