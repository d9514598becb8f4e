/*
 * One static setter storing a TaskListPresenter in the presenter field of a TaskListActivity.
 */
package app.intents;

import app.presenter.TaskListPresenter;

import com.supersonic.evvaria.activities.TaskListActivity;

public abstract class TaskListActivityFields {
	
	public static void injectTaskService(TaskListActivity object, TaskListPresenter presenter){
        object.presenter = presenter;
    }
	
}
