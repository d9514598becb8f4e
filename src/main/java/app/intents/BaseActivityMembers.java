/*
 * Declares one void method that takes a BaseActivity instance.
 */
package app.intents;

import com.supersonic.evvaria.activities.BaseActivity;

public interface BaseActivityMembers {
	void injectBaseActivity(BaseActivity instance);
}
