/*
 * One static setter storing a HiveDetailPresenter in the presenter field of an NfcActionActivity.
 */
package app.intents;

import app.presenter.HiveDetailPresenter;

import com.supersonic.evvaria.activities.NfcActionActivity;

public abstract class NfcActionActivityFields {
	
	public static void injectNfcService(NfcActionActivity object, HiveDetailPresenter presenter){
        object.presenter = presenter;
    }
	
}
