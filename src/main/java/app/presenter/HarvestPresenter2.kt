/*
 * Builds, stores, updates and deletes harvest records through InspectionDao and tells the result
 * view when each change is done. When session sync is on, each change also queues one unique
 * WorkManager job named by the harvest's localId, so work for one harvest shares a single queue.
 * The method chooses the existing-work policy: REPLACE for create and delete, and
 * APPEND_OR_REPLACE for modify. Every change method hides loading first.
 */
package app.presenter

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.dao.ApiaryDao
import app.dao.FrameRepository
import app.dao.InspectionDao
import app.dao.UserDao
import app.enums.ChangeType
import app.enums.FeedingUnit
import app.enums.HoneyType
import app.network.api.EvvaRiaApi
import app.util.UserSession
import app.util.WorkEnqueuer
import com.supersonic.evvaria.mvp.model.Harvest
import java.util.Date
import javax.inject.Inject

class HarvestPresenter2 @Inject constructor() : BasePresenter2<ResultViewContract>() {
    @Inject @JvmField var apiaryRepository: ApiaryDao? = null
    @Inject @JvmField var useCase: EvvaRiaApi? = null
    @Inject @JvmField var harvestRepository: InspectionDao? = null
    @Inject @JvmField var frameRepository: FrameRepository? = null
    @Inject @JvmField var modelRepository: UserDao? = null
    @Inject @JvmField var session: UserSession? = null

    /**
     * Only builds the object; nothing is stored or synced until it is passed to addHarvest.
     */
    fun createHarvest(weight: Double, date: Date, frames: Int,
        type: HoneyType, hiveId: String): Harvest {
        // Weight is always recorded in kilograms; both timestamps are set to now
        return Harvest(
            FeedingUnit.KILOGRAM,
            weight,
            Date(),
            Date(),
            frames,
            type,
            hiveId,
            date,
            session!!.newId()
        )
    }


    /**
     * A null harvest does nothing, not even a view callback. When sync is on, the delete job is
     * queued before the local row is removed.
     */
    fun deleteHarvest(result: Harvest?) {
        if (result != null) {
            view?.hideLoading()
            if(this.session!!.isSyncEnabled) {
                val remote =
                    WorkEnqueuer.enqueueHarvest(result.localId, ChangeType.DELETE, this.session!!.token)
                // REPLACE cancels any pending create or modify job for this harvest, so only the
                // delete remains queued.
                WorkManager.getInstance().enqueueUniqueWork(result.localId, ExistingWorkPolicy.REPLACE, remote)
            }
            this.harvestRepository?.deleteInspection(result)
            view?.onResultSaved()
        }
    }

    fun addHarvest(harvest: Harvest) {
        view?.hideLoading()
        // The local insert comes before the sync job is queued. When sync is off, only the local
        // copy exists.
        this.harvestRepository?.insertInspection(harvest)
        if(this.session!!.isSyncEnabled) {
            val remote =
                WorkEnqueuer.enqueueHarvest(harvest.localId, ChangeType.CREATE, this.session!!.token)
            WorkManager.getInstance().enqueueUniqueWork(harvest.localId, ExistingWorkPolicy.REPLACE, remote)
        }
        view?.onResultCleared()
    }

    fun updateHarvest(harvest: Harvest) {
        view?.hideLoading()
        // With sync off, only the local record changes and the view is still cleared.
        this.harvestRepository?.updateInspection(harvest)
        if(this.session!!.isSyncEnabled) {
            val remote =
                WorkEnqueuer.enqueueHarvest(harvest.localId, ChangeType.MODIFY, this.session!!.token)
            // Unique work is keyed on localId; this modify runs after a create still queued.
            WorkManager.getInstance().enqueueUniqueWork(harvest.localId, ExistingWorkPolicy.APPEND_OR_REPLACE, remote)
        }
        view?.onResultCleared()
    }
}
