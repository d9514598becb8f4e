/*
 * One static setter storing a HiveEditPresenter in the presenter field of a HiveNFCActivity.
 */
package app.intents;

import app.presenter.HiveEditPresenter;

import com.supersonic.evvaria.activities.HiveNFCActivity;

public abstract class HiveNFCActivityFields {
	public static void injectNfcService(HiveNFCActivity object, HiveEditPresenter presenter){
        object.presenter = presenter;
    }
}
