/*
 * Declares one void method that takes a SplashActivity instance.
 */
package app.intents;

import com.supersonic.evvaria.activities.SplashActivity;

public interface SplashActivityMembers {
	void injectSplashActivity(SplashActivity instance);
}
