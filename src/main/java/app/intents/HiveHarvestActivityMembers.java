/*
 * Declares one void method that takes a HiveHarvestActivity instance.
 */
package app.intents;

import com.supersonic.evvaria.activities.HiveHarvestActivity;

public interface HiveHarvestActivityMembers {
	void injectHiveHarvestActivity(HiveHarvestActivity instance);

}
