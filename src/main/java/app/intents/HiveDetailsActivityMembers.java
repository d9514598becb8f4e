/*
 * Declares one void method that takes a HiveDetailsActivity instance.
 */
package app.intents;

import com.supersonic.evvaria.activities.HiveDetailsActivity;

public interface HiveDetailsActivityMembers {
	void injectHiveDetailsActivity(HiveDetailsActivity instance);
}
