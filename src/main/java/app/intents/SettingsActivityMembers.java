/*
 * Declares one void method that takes a SettingsActivity instance.
 */
package app.intents;

import com.supersonic.evvaria.activities.SettingsActivity;

public interface SettingsActivityMembers {
	void injectSettingsActivity(SettingsActivity instance);
}
