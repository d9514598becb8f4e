/*
 * Declares one void method that takes an ApiarySelectListActivity instance.
 */
package app.intents;

import com.supersonic.evvaria.activities.ApiarySelectListActivity;

public interface ApiarySelectListActivityMembers {
	void injectApiarySelectListActivity(ApiarySelectListActivity instance);
}
