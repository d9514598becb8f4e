package app.intents;

import presenter.Session;
import app.util.UserSession;

import android.content.SharedPreferences;

import com.supersonic.evvaria.activities.DashboardActivity;

/**
 * Static setters, one per field, each assigning the given value straight to the named field of the
 * activity.
 */
public abstract class DashboardActivityFields {
	public static void injectPreferences(DashboardActivity object, SharedPreferences prefs){
        object.preferences = prefs;
    }
	public static void injectSession(DashboardActivity object, Session session) {
		object.session = session;
	}
	/**
	 * Despite the method name, this sets the userSession field.
	 */
	public static void injectEventBus(DashboardActivity object, UserSession session) {
		object.userSession = session;
	}
}
