/*
 * Unlike the other views it does not extend BaseViewContract; saveTasks takes an optional
 * inspection id and date, both null when left out.
 */
package presenter

import java.util.Date

/**
 * The new and edit task screen: the form's actions, and what the presenter tells it after a task
 * was stored or deleted.
 */
interface NewTaskView {
    fun validateInput(): Boolean

    fun closeScreen()

    fun saveTasks(inspectionId: String? = null, date: Date? = null)

    fun onCancel()

    fun deleteTask()

    fun onTaskChanged()

    fun refreshList()
}
