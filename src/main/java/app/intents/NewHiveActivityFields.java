/*
 * One static setter storing a HiveCreatePresenter in the presenter field of a NewHiveActivity.
 */
package app.intents;

import app.presenter.HiveCreatePresenter;

import com.supersonic.evvaria.activities.NewHiveActivity;

public abstract class NewHiveActivityFields {
	
	public static void injectHiveService(NewHiveActivity object, HiveCreatePresenter presenter){
        object.presenter = presenter;
    }
	
}
