/*
 * Declares one void method that takes a TaskListActivity instance.
 */
package app.intents;

import com.supersonic.evvaria.activities.TaskListActivity;

public interface TaskListActivityMembers {
	void injectTaskListActivity(TaskListActivity instance);

}
