package app.presenter

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.evvaria.dto.HiveFeeding
import app.dao.ApiaryDao
import app.dao.FeedingDao
import app.dao.HiveDao
import app.dao.InspectionDao2
import app.enums.ChangeType
import app.enums.Concentration
import app.enums.FeedingUnit
import app.enums.HiveStatus
import app.enums.HiveType
import app.enums.InspectionStatus
import logging.Logger
import app.util.HiveUtils
import app.util.UserSession
import app.util.WorkEnqueuer
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.Feeding
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Inspection
import com.supersonic.evvaria.mvp.model.audit.HiveAudit
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Presenter for hive feedings, responsible for submitting hive feeding inspections,
 * generating sync work, and updating hive state.
 */
class FeedingPresenter @Inject constructor() : BasePresenter2<FeedingView>() {

    /**
     * Field injection leaves every dependency null until the injector runs, so callers before
     * injection get null-safe no-ops from the repositories and a NullPointerException from
     * userSession.
     */
    @Inject
    @JvmField
    var hiveRepository: HiveDao? = null

    @Inject
    @JvmField
    var inspectionRepository: InspectionDao2? = null

    @Inject
    @JvmField
    var feedingRepository: FeedingDao? = null

    @Inject
    @JvmField
    var apiaryRepository: ApiaryDao? = null

    @Inject
    @JvmField
    var userSession: UserSession? = null

    /**
     * Assigned only by loadHives; reading it before the first load throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hiveFeeds: List<HiveFeeding>

    /**
     * Loads all active hives for the given apiary and prepares initial HiveFeeding models for feeding.
     */
    suspend fun loadHives(apiaryId: String?) {
        // hideLoading is called before the work and showLoading after it, so the view's naming
        // appears inverted; keep the pairing if one call changes.
        withContext(Dispatchers.Main) {
            view?.hideLoading()
        }
        // Database reads run on IO so the main thread stays free; hiveFeeds is written here and
        // read on Main after this block returns.
        withContext(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            // Fetch only active hives for the selected apiary
            val hivesFromSnapshot = hiveRepository?.findHiveAuditsByHive(apiaryId)
                ?.filter { it.status == HiveStatus.ACTIVE }

            // Prepare the hive list for the current user session
            val hives = HiveUtils.prepareInspectionList(hivesFromSnapshot, userSession!!)

            // Initialize feeding models for each hive
            hiveFeeds = hives?.map {
                // Each hive starts with a placeholder feeding stamped now, with an empty last
                // field and only the hive id filled in; the user's quantity is read from it at
                // submit.
                HiveFeeding(
                    hive = it,
                    feeding = Feeding(null, null, null, null, null, it.localId, Date(), Date(), null, "")
                )
            } ?: emptyList()

            // Elapsed milliseconds for the whole fetch and preparation step.
            Logger.log("Loading hives ${System.currentTimeMillis() - startTime}")
        }

        withContext(Dispatchers.Main) {
            view?.showHiveFeedings(hiveFeeds)
            view?.showLoading()
        }
    }

    fun findApiary(apiaryId: String): Apiary? {
        return apiaryRepository?.findById(apiaryId)
    }

    /**
     * Creates feeding events and corresponding inspections for each selected hive,
     * updates hive records, and enqueues background sync if enabled.
     */
    fun submitFeedings(
        hiveFeedings: List<HiveFeeding>,
        feedingType: HiveType,
        unit: FeedingUnit,
        concentration: Concentration?
    ) {
        view?.hideLoading()

        // Create a finished inspection for each hive
        val hiveInspections = hiveFeedings.map {
            // One finished inspection per hive, created first so each feeding below can point at
            // its inspection id.
            Inspection(
                status = InspectionStatus.FINISHED,
                feedingFinished = true,
                notes = null,
                created = Date(),
                modified = Date(),
                hiveId = it.hive.localId,
                localId = userSession!!.newId()
            )
        }

        // Prepare feeding records for database
        val feedingRecords = hiveFeedings.map {
            // The inspection is matched by hive id, so two entries for the same hive would both
            // link to the first inspection; first throws if none matches, which cannot happen here
            // since both lists come from the same input.
            Feeding(
                feedingType,
                unit,
                it.feeding.value,
                concentration,
                null,
                it.hive.localId,
                Date(),
                Date(),
                hiveInspections.first { inspection -> inspection.hiveId == it.hive.localId }.localId,
                userSession!!.newId()
            )
        }
        // Hive objects are the same instances the view holds, so updateHives mutates them in
        // place.
        val updateHives = hiveFeedings.map {
            it.hive
        }

        // Save inspections, feedings, and updated hive data
        inspectionRepository?.insertAll(hiveInspections)
        // Inspections, feedings and hives are written in that order before any sync work is
        // queued, so workers find the rows by id.
        feedingRepository?.insertFeedings(feedingRecords)
        updateHives(updateHives)

        // If sync is enabled, enqueue work for each batch (max 40 entities per worker)

        if (userSession!!.isSyncEnabled) {
            // Lists over 40 are split into chunks of 40; all three lists share one index per hive,
            // so chunk i of each covers the same hives. Example: 95 feedings give chunks of 40, 40
            // and 15.
            if (feedingRecords.size > 40) {
                val batchedUpdates = feedingRecords.chunked(40)
                val batchedInspections = hiveInspections.chunked(40)
                val batchedHives = updateHives.chunked(40)

                batchedUpdates.forEachIndexed { i, feedings ->
                    val batchWork = WorkEnqueuer.enqueueFeedingBatch(
                        feedings.map { it.localId },
                        batchedInspections[i].map { it.localId },
                        batchedHives[i].map { it.localId },
                        ChangeType.CREATE, userSession!!.token
                    )
                    // The unique work name is the first feeding's string form, and REPLACE drops
                    // any pending work already queued under that name.
                    WorkManager.getInstance()
                        .enqueueUniqueWork(feedings.first().toString(), ExistingWorkPolicy.REPLACE, batchWork)
                }
            } else {
                val batchWork = WorkEnqueuer.enqueueFeedingBatch(
                    feedingRecords.map { it.localId },
                    hiveInspections.map { it.localId },
                    updateHives.map { it.localId },
                    ChangeType.CREATE, userSession!!.token
                )
                WorkManager.getInstance()
                    .enqueueUniqueWork(feedingRecords.toString(), ExistingWorkPolicy.REPLACE, batchWork)
            }
        }

        // Runs even when sync is off or the lists are empty; an empty input still reaches this
        // point with nothing written.
        view?.showLoading()
        // Notify the view that feedings have been successfully submitted
        view?.onFeedingsSubmitted()
    }

    /**
     * Updates each hive's inspection date and clears its current inspection ID.
     */
    private fun updateHives(hives: List<Hive>) {
        // Each hive is stamped as inspected now, its open inspection id is cleared, then saved
        // with an audit row for the current user.
        for (hive in hives) {
            hive.modified = Date()
            hive.lastInspection = Date()
            hive.inspectionId = null
            hiveRepository?.updateHive(hive)
            hiveRepository?.insertHiveAudit(HiveAudit(hive, userSession!!.newId()))

        }
    }
}
