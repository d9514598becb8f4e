/*
 * getLocalIdLabel returns a nullable String, so a row must cope with a target that has no label;
 * the other two calls return nothing.
 */
package app.frame.ui

import com.supersonic.evvaria.mvp.model.Task

/**
 * What a task list does when a row is opened or changed, and how a task's target is labelled.
 */
interface TaskListener {
    fun onTaskClicked(task: Task)

    fun onTaskUpdated(task: Task)

    fun getLocalIdLabel(local_id: String, showOnlyApiaryName: Boolean, showWithApiaryName: Boolean): String?
}
