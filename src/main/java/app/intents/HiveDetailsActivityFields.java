/*
 * Static setters that write a HivePresenter2 and a UserSession into public HiveDetailsActivity
 * fields, each storing its argument unchanged, null included.
 */
package app.intents;

import app.presenter.HivePresenter2;
import app.util.UserSession;

import com.supersonic.evvaria.activities.HiveDetailsActivity;

public abstract class HiveDetailsActivityFields {
	
	public static void injectHiveService(HiveDetailsActivity object, HivePresenter2 hivePresenter) {
		object.hivePresenter = hivePresenter;
	}
	
	public static void injectEventBus(HiveDetailsActivity object, UserSession userSession){
		object.userSession = userSession;
	}
}
