/*
 * Declares one void method that takes a HiveNFCActivity instance.
 */
package app.intents;

import com.supersonic.evvaria.activities.HiveNFCActivity;

public interface HiveNFCActivityMembers {
	void injectHiveNFCActivity(HiveNFCActivity instance);
}
