/*
 * Loads an apiary and its active hives with their families for a list view, and records finished
 * inspections for a chosen set of hives. loadHives runs the hive query on the IO dispatcher and
 * switches to Main for view calls. inspectHives first writes every inspection, hive update, audit
 * and optional family update locally. Only then, when sync is enabled, does it queue batch
 * requests built from the inspectionIds those writes set. Audit and inspection ids all come from
 * session.newId().
 */
package app.presenter

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.evvaria.dto.HiveFamilyQueen
import app.dao.ApiaryDao
import app.dao.FamilyDao
import app.dao.FrameRepository
import app.dao.HiveDao
import app.dao.InspectionDao2
import app.dao.UserDao
import app.enums.ChangeType
import app.enums.HiveStatus
import app.enums.InspectionStatus
import logging.Logger
import app.network.api.EvvaRiaApi
import app.util.UserSession
import app.util.WorkEnqueuer
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.audit.FamilyAudit
import com.supersonic.evvaria.mvp.model.audit.HiveAudit
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InspectionPresenter3 @Inject constructor() : BasePresenter2<HiveListContract>() {

    @Inject
    @JvmField
    var reportStore: FrameRepository? = null

    @Inject
    @JvmField
    var cacheStore: UserDao? = null

    @Inject
    @JvmField
    var hiveRepository: HiveDao? = null

    @Inject
    @JvmField
    var families: FamilyDao? = null
    @Inject
    @JvmField
    var apiaryRepository: ApiaryDao? = null

    @Inject
    @JvmField
    var inspectionRepository: InspectionDao2? = null

    @Inject
    @JvmField
    var preferences: EvvaRiaApi? = null
    @Inject
    @JvmField
    var session: UserSession? = null

    /**
     * Keeps only ACTIVE hives that have a family found under the hive's localId. Hives without one
     * are dropped, and a missing repository yields an empty list.
     */
    private fun findActiveHives(apiaryId: String): MutableList<HiveFamilyQueen> {
        val hives = hiveRepository?.findHiveAuditsByHive(apiaryId)
        val hiveList = mutableListOf<HiveFamilyQueen>()

        hives?.forEach {
            if (it.status == HiveStatus.ACTIVE) {

                val family = families?.findFamilyByLocalId(it.localId)

                if (family != null) {
                    val hive = HiveFamilyQueen(it, null, family, emptyList())
                    hiveList.add(hive)
                }

            }
        }
        return hiveList
    }

    fun loadApiary(apiaryId: String): Apiary {
        (view as HiveListContract?)?.hideLoading()

        // Throws if the repository is missing or no apiary has this id, so callers get a non-null
        // Apiary or an exception.
        val apiary = apiaryRepository?.findById(apiaryId)!!

        (view as HiveListContract?)?.showLoading()

        return apiary

    }


    suspend fun loadHives(apiaryId: String) {
        var hives = mutableListOf<HiveFamilyQueen>()

        withContext(Dispatchers.Main) {
            (view as HiveListContract?)?.hideLoading()
        }

        // t0 and t1 bracket only the IO query, so the logged figure is the query time in
        // milliseconds, not the view updates.
        val t0 =  System.currentTimeMillis()
        withContext(Dispatchers.IO) {
            // Assigned inside the IO block; the Main block below reads it only after this
            // withContext has returned.
            hives = findActiveHives(apiaryId)
        }
        val t1 =  System.currentTimeMillis()

        withContext(Dispatchers.Main) {
            (view as HiveListContract?)?.showLoading()
            (view as HiveListContract?)?.showHives(hives)
        }

        Logger.log("Loading hives ... " + (t1 - t0))

    }

    /**
     * Each hive gets a FINISHED inspection of its own (a new localId, hiveId the hive's); the hive
     * then points back to it, so inspectionId is set before the sync step reads it with !!.
     */
    fun inspectHives(
            hives: List<HiveFamilyQueen>, bComb: Boolean, familyInfo: Boolean, bLarva: Boolean) {

        (view as HiveListContract?)?.hideLoading()


        hives.forEach {

            val inspection = Inspection(
                    status = InspectionStatus.FINISHED,
                    equipmentFinished = bComb,
                    familyFinished = familyInfo,
                    notes = null,
                    created = Date(),
                    date = Date(),
                    modified = Date(),
                    hiveId = it.hive.localId,
                    localId = session!!.newId()
            )
            // Stored before the hive is pointed at it, so the hive never refers to an inspection
            // that was not inserted.
            inspectionRepository?.insert(inspection)

            val hiveRe = it.hive
            hiveRe.inspectionId = inspection.localId
            hiveRe.modified = Date()
            hiveRe.lastInspection = inspection.date

            // The hive fields were changed on the same object, so this update and the audit after
            // it both carry the new inspection link.
            hiveRepository?.updateHive(it.hive)

            hiveRepository?.insertHiveAudit(HiveAudit(it.hive, session!!.newId()))

            // Families are changed and audited only when familyInfo is true; otherwise they are
            // left untouched.
            if (familyInfo) {
                it.family.inspectionLocalId = inspection.localId
                it.family.modified =Date()

                families?.updateFamily(it.family)
                families?.insertFamilyAudit(FamilyAudit(it.family, session!!.newId()))
            }

        }

        if (session!!.isSyncEnabled) {
            // Larger selections are queued as several sync requests of five hives each
            if (hives.size > 5) {
                // Example: 12 hives become chunks of 5, 5 and 2, giving three separate requests.
                hives.chunked(5)
                        .forEach {

                            val hiveIds = it.map { it.hive.localId }

                            // When familyInfo is false an empty list is sent, matching the
                            // families that were left unchanged above.
                            val familyIds =
                                if (familyInfo)  it.map { it.family.localId }
                                else emptyList()

                            val inspectionIds = it.map { it.hive.inspectionId!! }


                            val request: OneTimeWorkRequest = WorkEnqueuer.enqueueHiveBatch(
                                hiveIds,
                                familyIds,
                                inspectionIds,
                                ChangeType.MODIFY,
                                session!!.token)

                            // The unique name is the id list's string form, and REPLACE cancels a
                            // still-pending request queued under the same list.
                            WorkManager.getInstance().enqueueUniqueWork(hiveIds.toString(), ExistingWorkPolicy.REPLACE, request)
                    }
            } else {

                // Taken for 0 to 5 hives; with an empty selection one request with empty lists is
                // still queued.
                val hiveIds = hives.map { it.hive.localId }

                val familyIds =
                    if (familyInfo)  hives.map { it.family.localId }
                    else emptyList()

                val inspectionIds = hives.map { it.hive.inspectionId!! }


                val request: OneTimeWorkRequest = WorkEnqueuer.enqueueHiveBatch(
                    hiveIds,
                    familyIds,
                    inspectionIds,
                    ChangeType.MODIFY,
                        session!!.token)

                WorkManager.getInstance().enqueueUniqueWork(hiveIds.toString(), ExistingWorkPolicy.REPLACE, request)

            }
        }

        (view as HiveListContract?)?.showLoading()
        (view as HiveListContract?)?.onHivesEmpty()
    }

}
