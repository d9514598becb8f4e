/*
 * Declares one void method that takes an NfcTagReaderActivity instance.
 */
package app.intents;

import com.supersonic.evvaria.activities.NfcTagReaderActivity;

public interface NfcTagReaderActivityMembers {
	void injectNfcTagReaderActivity(NfcTagReaderActivity instance);
}
