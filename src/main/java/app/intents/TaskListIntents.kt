/*
 * Builds the intent for TaskListActivity and always writes the task_priority flag, which is false
 * unless the caller passes true.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.TaskListActivity

object TaskListIntents {

    fun createTaskListIntent(context: Context, taskPriority: Boolean = false): Intent {
        val intent = Intent(context, TaskListActivity::class.java)
        intent.putExtra("task_priority", taskPriority)
        return intent
    }
}
