/*
 * Manages tasks for a NewTaskView: each create, update or delete changes the local task table
 * through TaskDao and, when the session has sync enabled, enqueues WorkManager work named by the
 * task's localId. Create uses the REPLACE policy, while update and delete use APPEND, so later
 * changes chain behind pending work for the same task. Other methods read hives and apiaries to
 * build a text summary of hives grouped by apiary.
 */
package app.presenter

import app.dao.ApiaryDao
import app.dao.HiveDao
import app.dao.TaskDao
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.enums.ChangeType
import app.util.UserSession
import app.util.WorkEnqueuer
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Task
import javax.inject.Inject
import presenter.NewTaskView

class TaskPresenter @Inject constructor() : BasePresenter2<NewTaskView>() {
  @Inject
  @JvmField
  var session: UserSession? = null

  @Inject
  @JvmField
  var hiveRepository: HiveDao? = null

  @Inject
  @JvmField
  var apiaryRepository: ApiaryDao? = null

  @Inject
  @JvmField
  var taskRepository: TaskDao? = null

  fun deleteTask(task: Task) {
    //enqueue delete work if sync is enabled
    if (session!!.isSyncEnabled) {
      val request = WorkEnqueuer.enqueueTask(task.localId, ChangeType.DELETE, session!!.token)
      // APPEND queues the delete behind any unfinished create or modify work under the same name,
      // so they run in order.
      WorkManager.getInstance().enqueueUniqueWork(task.localId, ExistingWorkPolicy.APPEND, request)
    }
    taskRepository?.delete(task)
    view?.refreshList()
  }

  fun loadTaskItems(task: Task): List<Task>? {
    return taskRepository?.findByName(task.localId)
  }

  fun lookupTargetName(target:String):String? {
    return hiveRepository?.getHiveName(target)
  }

  fun buildHiveSummary(hives: List<Hive>?): String {
    var finalResult=""
    // toSortedMap orders the groups by apiaryId, so the lines follow apiary id order, not the
    // order of the hives.
    hives?.groupBy { it.apiaryId }?.toSortedMap()?.let { group ->
      for (apiaryId in group.keys) {
        var result = finalResult
        //Outputs a line 'apiary name: hive name 1, hive name 2 ...' for each apiary
        result += (apiaryRepository?.findById(apiaryId)?.name) + ':'
        // With limit = 6, eight hives yield six names followed by ", ...".
        result += (group[apiaryId]?.map { it.name }?.joinToString(", ", limit = 6, truncated = "...")) +
                System.getProperty("line.separator")
        finalResult=result
      }
    }
    // trim drops the line separator left after the last apiary line.
    return finalResult.trim()
  }

  fun loadHivesByIds(ids:List<String>):List<Hive>? {
    val hives=hiveRepository?.saveHives(ids)

    return hives
  }

  fun buildSummaryForIds(ids: List<String>):String? {
    var summary:String?=""
    // An empty id list gives null rather than an empty string.
    if(ids.isNotEmpty()) {
      val hives = hiveRepository?.saveHives(ids)
      summary = buildHiveSummary(hives)
    } else {
      summary=null
    }
    return summary
  }

  fun loadTaskRecords(task: Task): List<String>? {
    return taskRepository?.findByStore(task.localId)
  }

  fun createTask(task: Task): Task {
    taskRepository?.insert(task)
    if (session!!.isSyncEnabled) {
      val request = WorkEnqueuer.enqueueTask(task.localId, ChangeType.CREATE, session!!.token)
      // REPLACE cancels unfinished work under this localId before the create runs.
      WorkManager.getInstance().enqueueUniqueWork(task.localId, ExistingWorkPolicy.REPLACE, request)
    }
    view?.onTaskChanged()

    return task
  }

  fun updateTask(task: Task) {
    taskRepository?.update(task)
    if (session!!.isSyncEnabled) {
      val request = WorkEnqueuer.enqueueTask(task.localId, ChangeType.MODIFY, session!!.token)
      WorkManager.getInstance().enqueueUniqueWork(task.localId, ExistingWorkPolicy.APPEND, request)
    }
    view?.onTaskChanged()
  }
}
