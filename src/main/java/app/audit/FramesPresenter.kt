/*
 * Loads frame data for a hive and logs the elapsed milliseconds at debug level. loadFrames clears
 * the view, reads frames on the IO dispatcher and switches back to the main dispatcher to deliver
 * them. loadAuditFrames collects the inspections that match the given inspection's modified value
 * and shows statistics for the frames tied to their local ids.
 */
package app.audit

import timber.log.Timber
import app.dao.FrameRepository
import app.dao.HiveDao
import app.dao.InspectionDao2
import app.presenter.BasePresenter2
import com.supersonic.evvaria.mvp.model.Inspection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FramesPresenter @Inject constructor() : BasePresenter2<Any>() {

    @JvmField @Inject var hiveAuditDao: HiveDao? = null
    @JvmField @Inject var frameDao: FrameRepository? = null
    @JvmField @Inject var inspectionQuery: InspectionDao2? = null

    suspend fun loadFrames(hiveId: String) {
        withContext(Dispatchers.Main) { view<HiveHistoryView>()?.clearFrames() }
        val start = System.currentTimeMillis()
        val latest = withContext(Dispatchers.IO) { frameDao?.getFrames(hiveId) }
        withContext(Dispatchers.Main) { view<HiveHistoryView>()?.onFramesLoaded(latest) }
        Timber.d("Loading frames %d", (System.currentTimeMillis() - start))
    }

    /**
     * This method neither suspends nor switches dispatchers, so its queries and its view call run
     * on whatever thread calls it.
     */
    fun loadAuditFrames(inspection: Inspection, hiveId: String) {
        val start = System.currentTimeMillis()
        val inspections = this.inspectionQuery?.getByHiveAndDate(hiveId, inspection.modified)
        val inspectionIds = inspections?.map { it.localId }
        val hiveAudits = this.frameDao?.findFramesIn(inspectionIds!!.toTypedArray(), hiveId)
        view<HiveHistoryView>()?.showFrameStats(hiveAudits)
        Timber.d("Loading audit frames %d", (System.currentTimeMillis() - start))
    }

}
