package app.intents

import android.content.Context
import android.content.Intent

object TaskListIntents {

    /**
     * The priority flag is always written, and defaults to false.
     */
    fun createTaskListIntent(context: Context, taskPriority: Boolean = false): Intent {
        // By name until TaskListActivity builds (its adapter, presenter and binding are not built yet);
        // then back to Intent(context, TaskListActivity::class.java).
        val intent = Intent().setClassName(context, "com.supersonic.evvaria.activities.TaskListActivity")
        intent.putExtra("task_priority", taskPriority)
        return intent
    }
}
