/*
 * Declares one void method that takes a NewApiaryActivity instance.
 */
package app.intents;

import com.supersonic.evvaria.activities.NewApiaryActivity;

public interface NewApiaryActivityMembers {
	void injectNewApiaryActivity(NewApiaryActivity instance);
}
