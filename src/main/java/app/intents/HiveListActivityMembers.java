/*
 * Declares one void method that takes a HiveListActivity instance.
 */
package app.intents;

import com.supersonic.evvaria.activities.HiveListActivity;

public interface HiveListActivityMembers {
	void injectHiveListActivity(HiveListActivity instance);
}
