/*
 * Static setters that store an ApiaryPresenter and a UserSession in public HiveListActivity
 * fields, null included.
 */
package app.intents;

import app.presenter.ApiaryPresenter;
import app.util.UserSession;

import com.supersonic.evvaria.activities.HiveListActivity;

public abstract class HiveListActivityFields {
	
	public static void injectHiveRepository(HiveListActivity object, ApiaryPresenter presenter){
        object.presenter = presenter;
    }
	
	/**
	 * The UserSession goes into licenseChecker.
	 */
	public static void injectEventBus(HiveListActivity object, UserSession userSession){
		object.licenseChecker = userSession;
	}
	
}
