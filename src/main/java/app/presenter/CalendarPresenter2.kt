/*
 * Turns incoming apiary sync events into local apiary writes and audit entries, and gives a
 * calendar view its task data. Two apiary callbacks store or update only apiaries flagged as the
 * latest version, and onInsert also logs an audit. Task queries turn a LocalDate into Date bounds
 * in the system default zone before they reach the task repository. loadModels reads on the io
 * scheduler, hands results to the view on the main thread, and keeps the subscription in the
 * shared disposables. updateTask writes locally first and, when sync is on, queues a modify job
 * under the task's localId.
 */
package app.presenter

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.evvaria.dto.ParentTask
import app.dao.ApiaryDao
import app.dao.HiveDao
import app.dao.TaskDao
import app.dao.UserDao
import app.enums.ChangeType
import app.network.api.EvvaRiaApi
import app.util.ModelSyncListener
import app.util.UserSession
import app.util.WorkEnqueuer
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.BaseModel
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Task
import com.supersonic.evvaria.mvp.model.audit.ApiaryAudit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class CalendarPresenter2 @Inject constructor() : BasePresenter2<MapViewContract>(), ModelSyncListener {
    @Inject @JvmField
    var useCase: EvvaRiaApi? = null
    @Inject @JvmField
    var taskRepository: TaskDao? = null
    @Inject @JvmField
    var hiveRepository: HiveDao? = null
    @Inject @JvmField
    var modelRepository: UserDao? = null
    @Inject @JvmField
    var apiaryRepository: ApiaryDao? = null
    @Inject @JvmField
    var session: UserSession? = null

    /**
     * Any model other than Apiary throws. Every apiary gets an audit entry with a fresh session
     * id, but only one flagged as latest is also inserted.
     */
    override fun onInsert(model: BaseModel) {
        if (model !is Apiary) {
            throw IllegalArgumentException("This is not apiary Model")
        }
        // A null latestVersion counts as not latest, so that apiary is only audited.
        if (model.latestVersion != null && model.latestVersion!!) {
            apiaryRepository?.insert(model)
            apiaryRepository?.logAudit(ApiaryAudit(model, session!!.newId()))
        } else {
            apiaryRepository?.logAudit(ApiaryAudit(model, session!!.newId()))
        }
    }

    /**
     * Non-apiary models and non-latest apiaries are ignored here without error, unlike in
     * onInsert.
     */
    override fun onUpdate(model: BaseModel) {
        if (model is Apiary) {
            if (model.latestVersion != null && model.latestVersion!!) {
                apiaryRepository?.update(model)
            }
        }
    }

    override fun excludedModels(): List<BaseModel?>? {
        // The cast is unchecked: callers get the pending lordavik whatever T they ask for. If the
        // repository is missing, the cast of null to a non-null List throws.
        return apiaryRepository?.getPending() as List<BaseModel?>
    }

    /**
     * Finds the hive, then looks up its apiary's name. An unknown hive gives an empty string,
     * while a missing repository gives null.
     */
    fun getHiveName(local_id: String): String? {
        val hive: Hive? = hiveRepository?.findHiveByLocalId(local_id)
        if (hive !== null) {
            return apiaryRepository?.getNameById(hive.apiaryId)
        }
        return ""
    }

    fun getHiveTitle(local_id: String): String? {
        return this.hiveRepository?.getHiveName(local_id)
    }

    fun getModelsForDate(localdate: LocalDate): List<ParentTask> {
        val dateFrom: Date = DateTimeUtils.toDate(
            localdate.atStartOfDay()
                .atZone(ZoneId.systemDefault()).toInstant()
        )
        val dateEnd: Date = DateTimeUtils.toDate(
            localdate.atTime(23, 59).atZone(ZoneId.systemDefault()).toInstant()
        )
        val taskList = this.taskRepository?.getRange(dateFrom, dateEnd)
        // Booleans sort false first, so unfinished tasks come before finished ones. Within each
        // group, tasks with no children come first, and ties keep repository order.
        return (taskList ?: emptyList()).sortedWith(compareBy({ it.task.finished }, { it.children.isNotEmpty() }))
    }

    fun loadModels(localeDateFrom: LocalDate, localeDateTo: LocalDate) {
        view?.showLoading()
        val dateFrom: Date = DateTimeUtils.toDate(
            localeDateFrom.atStartOfDay()
                .atZone(ZoneId.systemDefault()).toInstant()
        )
        // Both bounds are midnight, so the range stops at the very start of localeDateTo rather
        // than at its end.
        val dateEnd: Date = DateTimeUtils.toDate(
            localeDateTo.atStartOfDay()
                .atZone(ZoneId.systemDefault()).toInstant()
        )
        val subscription = this.taskRepository!!.observeRangeAll(dateFrom, dateEnd)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { t1 ->
                view?.hideLoading()
                // Each task's day maps to whether that task is still open
                view?.showMap(t1.map {
                    // toMap keeps the last pair for a repeated key. When two tasks share a day,
                    // the later task in the list sets that day's flag.
                    t -> DateTimeUtils.toInstant(t.task.date).atZone(ZoneId.systemDefault()).toLocalDate() to !t.task.finished
                }.toMap())
            }
        // If disposables is null, the subscription is not tracked.
        disposables?.add(subscription)
    }

    fun updateTask(task: Task) {
        this.taskRepository?.update(task)
        if(this.session!!.isSyncEnabled) {
            val remote = WorkEnqueuer.enqueueTask(task.localId, ChangeType.MODIFY, this.session!!.token)
            // APPEND chains this job after any unfinished work named with the same localId, so
            // earlier changes go out first.
            WorkManager.getInstance().enqueueUniqueWork(task.localId, ExistingWorkPolicy.APPEND, remote)
        }
    }
}
