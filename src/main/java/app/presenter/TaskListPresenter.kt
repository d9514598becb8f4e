/*
 * Feeds a summary view with tasks from 31 days before now to 90 days after, and offers hive and
 * apiary name lookups. Each load runs its repository stream on the io scheduler, delivers on the
 * main thread, and passes each emission to showSummary as a mutable copy. Subscriptions go into
 * the shared disposables, and a load does nothing when that is null. updateTask saves locally,
 * queues a sync job when enabled, then closes the summary.
 */
package app.presenter

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.dao.ApiaryDao
import app.dao.HiveDao
import app.dao.TaskDao
import app.enums.ChangeType
import app.util.DateUtils
import app.util.UserSession
import app.util.WorkEnqueuer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Task
import java.util.Date

class TaskListPresenter @Inject constructor() : BasePresenter2<SummaryViewContract>() {
    @Inject @JvmField var hiveRepository: HiveDao? = null
    @Inject @JvmField var taskRepository: TaskDao? = null
    @Inject @JvmField var apiaryRepository: ApiaryDao? = null
    @Inject @JvmField var session: UserSession? = null

    /**
     * Unlike the calendar lookup, an unknown hive or a missing repository gives null, not an empty
     * string.
     */
    fun getHiveKey(local_id: String): String? {
        this.hiveRepository?.apply {
            val hive: Hive? = this.findHiveByLocalId(local_id)
            if (hive !== null) {
                // This return leaves getHiveKey itself from inside the apply block.
                return apiaryRepository?.getNameById(hive.apiaryId)
            }
        }
        return null
    }

    fun getHiveTitleById(local_id: String): String? {
        return hiveRepository?.getHiveName(local_id)
    }

    /**
     * The window is taken from the clock once per call, so a stream already running keeps its
     * first bounds.
     */
    fun loadHarvests(hiveId: String) {
        disposables?.let {
            // Only tasks for the given hiveId are queried within the window.
            val subscription = this.taskRepository!!.observeRangeByStatus(
                DateUtils.subtractDays(Date(), 31),
                DateUtils.addDays(Date(), 90),
                hiveId
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { s ->
                    view?.showSummary(s.toMutableList())
                }
            it.add(subscription)
        }
    }

    /**
     * The flag only picks the query: observeRange when true, observeRangeOrdered when false. Both
     * use the same window and the same view callback.
     */
    fun loadTasks(summary: Boolean) {
        if(summary) {
            disposables?.let {
                val subscription = this.taskRepository!!.observeRange(
                    DateUtils.subtractDays(Date(), 31),
                    DateUtils.addDays(Date(), 90)
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { s ->
                        view?.showSummary(s.toMutableList())
                    }
                it.add(subscription)
            }
        } else {
            disposables?.let {
                val subscription = this.taskRepository!!.observeRangeOrdered(
                    DateUtils.subtractDays(Date(), 31),
                    DateUtils.addDays(Date(), 90)
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { s ->
                        view?.showSummary(s.toMutableList())
                    }
                it.add(subscription)
            }
        }
    }

    fun updateTask(task: Task) {
        this.taskRepository?.update(task)
        if(this.session!!.isSyncEnabled) {
            val remote = WorkEnqueuer.enqueueTask(task.localId, ChangeType.MODIFY, this.session!!.token)
            // APPEND places this job after any pending work under the same localId.
            WorkManager.getInstance().enqueueUniqueWork(task.localId, ExistingWorkPolicy.APPEND, remote)
        }
        // The summary closes whether sync is on or off.
        view?.onSummaryClosed()
    }
}
