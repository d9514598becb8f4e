package app.intents;

import presenter.TaskService;
import app.util.UserSession;

import com.supersonic.evvaria.activities.NewTaskActivity;

/**
 * Each setter writes one field and passes null through unchecked.
 */
public abstract class NewTaskActivityFields {
	public static void injectTaskService(NewTaskActivity object, TaskService taskService){
        object.taskService = taskService;
    }
	/**
	 * Despite the method name, this sets the userSession field.
	 */
	public static void injectEventBus(NewTaskActivity object, UserSession userSession){
		object.userSession = userSession;
	}
}
