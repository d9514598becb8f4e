/*
 * Saves an edited hive: it clears the tag, stamps the modified time, updates the stored hive and,
 * when sync is on, queues an upload job named after the hive id. APPEND chains each job after any
 * pending work for the same hive, so successive edits are queued in order. The audit snapshot is
 * taken after the changes, so it records the cleared tag and the new time. The view is told last.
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

class HiveEditPresenter2 @Inject constructor() : BasePresenter2<PhotoViewContract>() {

    @Inject
    @JvmField
    var hiveRepository: HiveDao? = null

    @Inject
    @JvmField
    var auditRepository: EvvaRiaApi? = null

    @Inject
    @JvmField
    var userSession: UserSession? = null

    fun saveHive(hive: Hive) {
        hive.apply {
            tag = null
            modified = Date()
        }
        hiveRepository?.updateHive(hive)

        if (userSession!!.isSyncEnabled) {
            val request =
                WorkEnqueuer.enqueueHive(hive.localId, ChangeType.MODIFY, userSession!!.token)
            WorkManager.getInstance().enqueueUniqueWork(
                hive.localId,
                ExistingWorkPolicy.APPEND,
                request
            )
        }
        hiveRepository?.insertHiveAudit(
            HiveAudit(hive, userSession!!.newId())
        )
        view<PhotoViewContract>()?.onPhotoTaken()
    }
}
