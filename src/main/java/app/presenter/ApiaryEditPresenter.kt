/*
 * Creates, edits, loads and deletes apiaries for the edit screen, and queues background sync work
 * for each change while the session reports sync as enabled. Each write path changes the local DAO
 * and then tells the view. Sync jobs are keyed by the apiary's localId. Create and modify replace
 * any pending job under that name, while delete is queued without a name. Field edits are applied
 * by updateApiaryFields and saved only when the caller passes the result to updateApiary.
 */
package app.presenter

import android.content.SharedPreferences
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.dao.ApiaryDao
import app.dao.HiveDao
import app.network.api.EvvaRiaApi
import app.util.UserSession
import app.util.WorkEnqueuer
import app.evvaria.dto.ApiaryLocation
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.audit.ApiaryAudit
import com.supersonic.evvaria.mvp.model.audit.HiveAudit
import java.util.Date
import app.enums.ChangeType
import app.enums.HiveStatus
import javax.inject.Inject

class ApiaryEditPresenter @Inject constructor() : BasePresenter2<ApiaryEditView>() {

    companion object {
        private const val PREF_APIARY_CHANGE = "com.supersonic.evvaria.prefs.apiary.change"
    }

    @JvmField
    @Inject
    var session: UserSession? = null

    @JvmField
    @Inject
    var preferences: SharedPreferences? = null

    @JvmField
    @Inject
    var navigator: EvvaRiaApi? = null

    @JvmField
    @Inject
    var apiaryRepository: ApiaryDao? = null

    @JvmField
    @Inject
    var hiveRepository: HiveDao? = null

    /**
     * Inserts the apiary, logs an audit row under a fresh id from the session, and returns the
     * same instance it was given; the session must be injected or the !! throws.
     */
    fun saveNewApiary(apiary: Apiary): Apiary {
        (view as? ApiaryEditView)?.showLoading()
        apiaryRepository?.insert(apiary)
        apiaryRepository?.logAudit(ApiaryAudit(apiary, session!!.newId()))
        // REPLACE cancels any pending job under this localId, so only this CREATE stays queued for
        // the apiary.
        if (session!!.isSyncEnabled()) WorkManager.getInstance()
            .enqueueUniqueWork(
                apiary.localId,
                ExistingWorkPolicy.REPLACE,
                WorkEnqueuer.enqueueApiary(
                    apiary.localId,
                    ChangeType.CREATE,
                    session!!.token
                )
            )
        (view as? ApiaryEditView)?.hideLoading()
        (view as? ApiaryEditView)?.onApiaryCreated(apiary)
        return apiary
    }

    /**
     * Passes only the localId to updateStatus, with no row removal here; the apiary's hives are
     * left to deleteApiaryHives.
     */
    fun deleteApiary(apiary: Apiary) {
        (view as? ApiaryEditView)?.showLoading()
        apiaryRepository?.updateStatus(apiary.localId)
        if (session != null && session!!.isSyncEnabled()) {
            // Plain enqueue gives this DELETE no unique name, so it neither cancels nor waits for
            // a pending CREATE or MODIFY queued under the localId.
            WorkManager.getInstance()
                .enqueue(
                    WorkEnqueuer.enqueueApiary(
                        apiary.localId,
                        ChangeType.DELETE,
                        session!!.token
                    )
                )
        }
        (view as? ApiaryEditView)?.hideLoading()
        (view as? ApiaryEditView)?.onClose()
    }

    /**
     * For each hive audit found under the apiary's localId, sets status DELETED, writes a new
     * audit with a fresh id, and then deletes the hive. No sync work is queued, and a null result
     * changes nothing.
     */
    fun deleteApiaryHives(editApiary: Apiary) {
        val hives = hiveRepository?.findHiveAuditsByHive(editApiary.localId)
        if (hives != null) {
            for (hive in hives) {
                hive.status = HiveStatus.DELETED
                hiveRepository?.insertHiveAudit(
                    HiveAudit(hive, session!!.newId())
                )
                hiveRepository?.deleteHive(hive.localId)
            }
        }
    }


    fun loadApiary(id: String) {
        (view as? ApiaryEditView)?.showLoading()
        // May be null if no apiary matches; the view receives it as is.
        val apiary = apiaryRepository?.findById(id)
        (view as? ApiaryEditView)?.hideLoading()
        (view as? ApiaryEditView)?.onApiaryLoaded(apiary)
    }

    /**
     * Loads the full ordered list on every read just to count it.
     */
    val apiaryCount: Int
        get() = apiaryRepository?.getAllOrdered()!!.size


    /**
     * Only mutates the given instance and stamps modified with the current time; nothing is
     * persisted here.
     */
    fun updateApiaryFields(
        apiary: Apiary,
        apiaryName: String,
        migratory: Boolean,
        color: String,
        location: ApiaryLocation
    ): Apiary {
        apiary.apply {
            this.name = apiaryName
            this.isMigratory = migratory
            this.color = color
            this.location = location.locationName
            this.latitude = location.latitude
            this.longitude = location.longitude
            this.modified = Date()
        }
        return apiary
    }

    fun updateApiary(modifiedApiary: Apiary) {
        // The MODIFY job is queued before the DAO update runs.
        if (session!!.isSyncEnabled()) {
            WorkManager.getInstance()
                .enqueueUniqueWork(
                    modifiedApiary.localId,
                    ExistingWorkPolicy.REPLACE,
                    WorkEnqueuer.enqueueApiary(
                        modifiedApiary.localId,
                        ChangeType.MODIFY,
                        session!!.token
                    )
                )
        }
        apiaryRepository?.update(modifiedApiary)
        // commit writes the flag synchronously; it is only ever set to true here.
        preferences?.edit()?.putBoolean(PREF_APIARY_CHANGE, true)?.commit()
        (view as? ApiaryEditView)?.onApiaryUpdated(modifiedApiary)
    }


}
