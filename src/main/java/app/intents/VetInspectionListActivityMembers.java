/*
 * Declares one void method that takes a VetInspectionListActivity instance.
 */
package app.intents;

import com.supersonic.evvaria.activities.VetInspectionListActivity;

public interface VetInspectionListActivityMembers {
	void injectVetInspectionListActivity(VetInspectionListActivity instance);
}
