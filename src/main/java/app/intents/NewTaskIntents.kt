/*
 * Builds the intent for NewTaskActivity. The date, the task and the apiary id are each optional,
 * and only the priority flag is always written.
 */
package app.intents

import android.content.Context
import android.content.Intent
import com.supersonic.evvaria.activities.NewTaskActivity
import com.supersonic.evvaria.mvp.model.Task
import java.util.Date

object NewTaskIntents {

    fun createNewTaskIntent(
        context: Context,
        taskDate: Date? = null,
        task: Task? = null,
        taskPriority: Boolean = false,
        apiaryId: String? = null
    ): Intent {
        val intent = Intent(context, NewTaskActivity::class.java)
        // Each nullable argument is added only when it is non-null, so a missing key marks what
        // was not given. task_priority is always present and is false by default.
        taskDate?.let { intent.putExtra("task_date", it) }
        task?.let { intent.putExtra("task", it) }
        apiaryId?.let { intent.putExtra("hive_id", apiaryId) }
        intent.putExtra("task_priority", taskPriority)
        return intent
    }
}
