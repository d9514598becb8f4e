/*
 * Unlike TaskListener's label, formatLocalId takes only the id and returns a non-null String.
 */
package app.frame.ui

import com.supersonic.evvaria.mvp.model.Task

/**
 * A subtask row's changes go back to the row of its parent task.
 */
interface TaskRowCallbacks {
    fun onTaskUpdated(task: Task)

    fun formatLocalId(local_id: String): String
}
