/*
 * Declares one void method that takes an NfcTagRemoveActivity instance.
 */
package app.intents;

import com.supersonic.evvaria.activities.NfcTagRemoveActivity;

public interface NfcTagRemoveActivityMembers {
	void injectNfcTagRemoveActivity(NfcTagRemoveActivity instance);
}
