/*
 * Saves edits to a hive from a screen whose contract is NfcViewContract, imported as HiveEditView.
 * updateHive stores a copy stamped with the current time, queues a MODIFY sync when a session with
 * sync exists, writes an audit and closes the screen. findHive is a direct DAO lookup.
 */
package app.presenter

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.dao.HiveDao
import app.enums.ChangeType
import app.network.api.EvvaRiaApi
import app.util.UserSession
import app.util.WorkEnqueuer
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.audit.HiveAudit
import java.util.Date
import javax.inject.Inject
import presenter.NfcViewContract as HiveEditView

class HiveEditPresenter @Inject constructor() : BasePresenter2<HiveEditView>() {

    @JvmField
    @Inject
    var hiveRepository: HiveDao? = null

    @JvmField
    @Inject
    var session: UserSession? = null

    @JvmField
    @Inject
    var navigator: EvvaRiaApi? = null


    fun findHive(hiveId: String): Hive? {
        return hiveRepository?.findHiveByLocalId(hiveId)
    }

    fun updateHive(hive: Hive) {
        (view as? HiveEditView)?.showLoading()
        // Only the stored copy gets the new modified date.
        hiveRepository?.updateHive(
            hive.copy(
                modified = Date()
            )
        )
        if (session != null && session!!.isSyncEnabled()) {
            // APPEND_OR_REPLACE runs this MODIFY after any work already pending for this hive.
            WorkManager.getInstance()
                .enqueueUniqueWork(
                    hive.localId,
                    ExistingWorkPolicy.APPEND_OR_REPLACE,
                    WorkEnqueuer.enqueueHive(
                        hive.localId,
                        ChangeType.MODIFY,
                        session!!.token
                    )
                )
        }
        // The audit is built from the hive as passed in, so its modified value is the caller's and
        // not the fresh date stored above.
        hiveRepository?.insertHiveAudit(
            HiveAudit(
                hive,
                session!!.newId()
            )
        )
        (view as? HiveEditView)?.closeActivity()
    }
}
