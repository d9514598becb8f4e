/*
 * Declares one void method that takes a NewTaskActivity instance.
 */
package app.intents;

import com.supersonic.evvaria.activities.NewTaskActivity;

public interface NewTaskActivityMembers {
	void injectNewTaskActivity(NewTaskActivity instance);
}
