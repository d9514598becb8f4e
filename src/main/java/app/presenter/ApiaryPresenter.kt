/*
 * Deletes an apiary or its hives, counts hives, looks up an apiary and moves selected hives into
 * another apiary, all through the injected apiary and hive repositories. Deleting an apiary and
 * moving hives also queue a WorkManager request with the session token when the session has sync
 * enabled. Moved and deleted hives get a HiveAudit snapshot with a fresh id from the session. View
 * calls wrap each operation and end with onRetry or onDismiss.
 */
package app.presenter

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.dao.ApiaryDao
import app.dao.HiveDao
import app.enums.ChangeType
import app.enums.HiveStatus
import app.enums.InspectionFilter
import app.network.api.EvvaRiaApi
import app.util.UserSession
import app.util.WorkEnqueuer
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.audit.HiveAudit
import java.util.Date
import javax.inject.Inject

class ApiaryPresenter @Inject constructor() : BasePresenter2<ErrorViewContract>() {

  @Inject
  @JvmField
  var apiaryRepository: ApiaryDao? = null
  @Inject
  @JvmField
  var hiveRepository: HiveDao? = null
  @Inject
  @JvmField
  var preferences: EvvaRiaApi? = null
  @Inject
  @JvmField
  var session: UserSession? = null

  var sortMode: InspectionFilter = InspectionFilter.NUMBER

  fun deleteApiary(apiary: Apiary) {
    (view as ErrorViewContract?)?.showLoading()

    // The sync request is only queued here, and the local status update below runs whether sync is
    // on or not.
    if(session!!.isSyncEnabled) {
      val request: OneTimeWorkRequest = WorkEnqueuer.enqueueApiary(apiary.localId, ChangeType.DELETE, session!!.token)
      WorkManager.getInstance().enqueue(request)
    }

    apiaryRepository?.updateStatus(apiary.localId)
    (view as ErrorViewContract?)?.hideLoading()

    (view as ErrorViewContract?)?.onRetry()
  }

  /**
   * Hives are marked DELETED, audited and deleted, with sync on or off.
   */
  fun deleteApiaryHives(editApiary: Apiary){
    hiveRepository?.findHiveAuditsByHive(editApiary.localId)?.let { hives ->
      hives.forEach {
        // The status is set on the loaded object so the audit built next records DELETED before
        // the hive row is removed.
        it.status = HiveStatus.DELETED

        hiveRepository?.insertHiveAudit(HiveAudit(it, session!!.newId()))

        hiveRepository?.deleteHive(it.localId)
      }
    }
  }

  fun countHives() : Int {
    // Falls back to 0 when no hive repository was injected.
    return hiveRepository?.countAllHives() ?: 0
  }

  fun findApiary(apiaryId: String): Apiary? {
    return apiaryRepository?.findById(apiaryId)
  }

  fun moveHives(selectedHives: List<String>, targetApiaryId: String) {
    (view as ErrorViewContract?)?.hideLoading()

    // Looked up once; if the target apiary is missing, every selected hive is skipped.
    val apiary = apiaryRepository?.findById(targetApiaryId)

    selectedHives.forEach {
      // Ids that match no hive are skipped without a message.
      val hive = hiveRepository?.findHiveByLocalId(it)
      if (hive != null && apiary != null) {
        val nHiveNumber = computeTargetPosition(apiary, hive)
        hive.apiaryId = apiary.localId
        hive.number = nHiveNumber
        hive.modified = Date()

        hiveRepository?.updateHive(hive)

        if(session!!.isSyncEnabled) {
          val request: OneTimeWorkRequest = WorkEnqueuer.enqueueHive(hive.localId, ChangeType.MODIFY, session!!.token)

          // Keyed by the hive's localId with APPEND, so a change to a hive whose earlier request
          // is still pending runs after that request instead of replacing it.
          WorkManager.getInstance().enqueueUniqueWork(hive.localId, ExistingWorkPolicy.APPEND, request)
        }

        // Written after the update, so the audit holds the new apiaryId and number.
        hiveRepository?.insertHiveAudit(HiveAudit(hive, session!!.newId()))
      }
    }
    (view as ErrorViewContract?)?.onDismiss()
  }

  // Keeps the hive's number unless it is already taken in the target apiary
  private fun computeTargetPosition(apiary: Apiary, hive: Hive): Int {
    // Example: a hive numbered 3 moves to an apiary where countHiveAudits finds 3 in use and
    // countHivesByName returns 7, so it becomes 8; if countHiveAudits returns 0, it keeps 3.
    val bMove = hiveRepository?.countHiveAudits(apiary.localId, hive.number, hive.localId) ?: 0
    return if (bMove > 0) {
      (hiveRepository?.countHivesByName(apiary.localId) ?: 0) + 1
    } else {
      hive.number
    }
  }
}
