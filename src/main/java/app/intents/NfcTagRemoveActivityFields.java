/*
 * One static setter storing a HiveEditPresenter2 in the presenter field of an
 * NfcTagRemoveActivity, null included.
 */
package app.intents;

import app.presenter.HiveEditPresenter2;

import com.supersonic.evvaria.activities.NfcTagRemoveActivity;

public abstract class NfcTagRemoveActivityFields {
	
	public static void injectTagService(NfcTagRemoveActivity object, HiveEditPresenter2 presenter){
       object.presenter = presenter;
    }
}
