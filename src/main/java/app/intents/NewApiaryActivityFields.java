/*
 * Static setters that store an ApiaryEditPresenter and a UserSession in public NewApiaryActivity
 * fields, one value per call, null included.
 */
package app.intents;

import app.presenter.ApiaryEditPresenter;
import app.util.UserSession;

import com.supersonic.evvaria.activities.NewApiaryActivity;

public abstract class NewApiaryActivityFields {
	
	public static void injectApiaryService(NewApiaryActivity object, ApiaryEditPresenter presenter) {
		object.presenter = presenter;
	}
	
	public static void injectEventBus(NewApiaryActivity object, UserSession userSession){
		object.userSession = userSession;
	}
}
