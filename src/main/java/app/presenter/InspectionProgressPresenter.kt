package app.presenter

import app.dao.FamilyDao
import app.dao.HiveDao
import app.dao.InspectionDao2
import app.dao.QueenDao
import app.enums.ChangeType
import app.enums.InspectionStatus
import app.network.api.EvvaRiaApi
import app.util.UserSession
import app.util.WorkEnqueuer
import b2.f_2
import b2.y_2
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection
import e8.Z_2
import e8.g

class InspectionProgressPresenter : BasePresenter2() {

    var hiveStore      : HiveDao?       = null
    var queenStore     : QueenDao?      = null
    var inspectionStore: InspectionDao2? = null
    var syncClient     : FamilyDao?     = null
    var logSink        : EvvaRiaApi?   = null
    var settings       : UserSession?   = null

    fun startInspection(inspectionId: String) {
        val inspection = inspectionStore?.getById(inspectionId)
        // An unknown id does nothing: no status change, no sync work and no message.
        if (inspection != null) {
            inspection.status = InspectionStatus.IN_PROGRESS
            inspectionStore?.insert(inspection)

            val s = settings!!
            if (s.isSyncEnabled) {
                val request = WorkEnqueuer.enqueueInspection(
                    inspection.localId, ChangeType.MODIFY, s.token)
                // APPEND chains this MODIFY after any pending work for the same inspection,
                // keeping changes in order.
                y_2.f().d(inspection.localId, f_2.APPEND, request)
            }

            (view as? ListViewContract)?.showMessage(inspectionId)
        }
    }

    fun getHive(hiveId: String): Hive? = hiveStore?.findHiveByLocalId(hiveId)

    // Loads the hive's inspections off the calling thread
    private suspend fun inspectionsSuspend(hiveId: String?): List<Inspection>? = g(Z_2.b()) {
        inspectionStore?.getByLocalId(hiveId)
    }

    suspend fun refreshInspections(hiveId: String?) {
        (view as? ListViewContract)?.hideLoading()
        var inspections = inspectionsSuspend(hiveId)
        (view as? ListViewContract)?.showLoading()
        (view as? ListViewContract)?.showItems(inspections!!)
    }
}
