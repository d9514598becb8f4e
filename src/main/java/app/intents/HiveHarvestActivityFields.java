/*
 * One static setter that stores a CalendarPresenter in the presenter field of a
 * HiveHarvestActivity, null included.
 */
package app.intents;

import app.presenter.CalendarPresenter;

import com.supersonic.evvaria.activities.HiveHarvestActivity;

public abstract class HiveHarvestActivityFields {
		
	public static void  injectHarvestService(HiveHarvestActivity object, CalendarPresenter calendarPresenter) {
		object.presenter = calendarPresenter;
	}
	
}
