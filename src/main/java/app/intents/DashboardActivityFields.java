/*
 * Static setters that write SharedPreferences, a SyncPresenter and a UserSession into public
 * DashboardActivity fields, one value per call, storing null unchanged.
 */
package app.intents;

import app.presenter.SyncPresenter;
import app.util.UserSession;

import android.content.SharedPreferences;

import com.supersonic.evvaria.activities.DashboardActivity;

public abstract class DashboardActivityFields {
	public static void injectPreferences(DashboardActivity object, SharedPreferences prefs){
        object.preferences = prefs;
    }
	public static void injectSession(DashboardActivity object, SyncPresenter session) {
		// The SyncPresenter parameter is named session but fills the presenter field.
		object.presenter = session;
	}
	/**
	 * Despite the method name, this sets the purchaseManager field.
	 */
	public static void injectEventBus(DashboardActivity object, UserSession session) {
		object.purchaseManager = session;
	}
}
