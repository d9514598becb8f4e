/*
 * Declares one void method that takes a NewFrameActivity instance.
 */
package app.intents;

import com.supersonic.evvaria.activities.NewFrameActivity;

public interface NewFrameActivityMembers {
	void injectNewFrameActivity(NewFrameActivity instance);
}
