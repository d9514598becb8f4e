/*
 * Declares one void method that takes a NewHiveActivity instance.
 */
package app.intents;

import com.supersonic.evvaria.activities.NewHiveActivity;

public interface NewHiveActivityMembers {
	void injectNewHiveActivity(NewHiveActivity instance);
}
