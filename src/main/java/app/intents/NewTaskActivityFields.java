/*
 * Static setters that write a TaskPresenter and a UserSession into public NewTaskActivity fields;
 * neither checks for null, so a null argument is stored as given.
 */
package app.intents;

import app.presenter.TaskPresenter;
import app.util.UserSession;

import com.supersonic.evvaria.activities.NewTaskActivity;

public abstract class NewTaskActivityFields {
	public static void injectTaskService(NewTaskActivity object, TaskPresenter presenter){
        object.presenter = presenter;
    }
	/**
	 * Despite the method name, this sets the sessionProvider field.
	 */
	public static void injectEventBus(NewTaskActivity object, UserSession userSession){
		object.sessionProvider = userSession;
	}
}
