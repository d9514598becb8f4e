/*
 * One static setter storing a HiveTagPresenter in the presenter field of an NfcTagReaderActivity.
 */
package app.intents;

import app.presenter.HiveTagPresenter;

import com.supersonic.evvaria.activities.NfcTagReaderActivity;

public abstract class NfcTagReaderActivityFields {
	
	public static void injectTagService(NfcTagReaderActivity object, HiveTagPresenter presenter){
       object.presenter = presenter;
    }
	
}
