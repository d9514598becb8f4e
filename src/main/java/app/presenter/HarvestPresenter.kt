/*
 * Builds a harvest form with one placeholder entry per active hive of an apiary, and saves the
 * filled-in entries as new harvests. loadHiveHarvests builds the placeholders and hands them to
 * the view. saveHarvests receives the edited list back, creates fresh Harvest records that share
 * one honey type and one date, and inserts them in a single call. When sync is on, it queues one
 * batch job that carries the new ids.
 */
package app.presenter

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.evvaria.dto.HiveHarvest
import app.dao.ApiaryDao
import app.dao.HiveDao
import app.dao.InspectionDao
import app.enums.ChangeType
import app.enums.FeedingUnit
import app.enums.HiveStatus
import app.enums.HoneyType
import app.util.HiveUtils
import app.util.UserSession
import app.util.WorkEnqueuer
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.Harvest
import java.util.Date
import javax.inject.Inject

class HarvestPresenter @Inject constructor() : BasePresenter2<NoteListContract>() {
    /**
     * Assigned only by loadHiveHarvests; saveHarvests reads its own parameter, which shadows this
     * field.
     */
    private lateinit var hiveHarvests: List<HiveHarvest>

    @Inject
    @JvmField
    var apiaryRepository: ApiaryDao? = null

    @Inject
    @JvmField
    var hiveRepository: HiveDao? = null

    @Inject
    @JvmField
    var harvestRepository: InspectionDao? = null

    @Inject
    @JvmField
    var userSession: UserSession? = null


    fun loadHiveHarvests(apiaryId: String) {
        view<NoteListContract>()?.hideLoading()
        // The apiary id is passed to findHiveAuditsByHive, and only hives with ACTIVE status are
        // kept; === on enum constants is the same test as ==.
        val activeHives =
            hiveRepository?.findHiveAuditsByHive(apiaryId)?.filter { hive -> hive.status === HiveStatus.ACTIVE }?.toMutableList()
        var activeHivesFilted =
            HiveUtils.prepareInspectionList(activeHives, userSession!!)

        // Each placeholder starts at 0 kilograms and a count of 0, with honey type OTHER and an
        // empty id; saveHarvests replaces the unit, type, dates and id when it saves.
        hiveHarvests = activeHivesFilted?.map { hive ->
            HiveHarvest(
                hive = hive,
                harvest = Harvest(
                    unit = FeedingUnit.KILOGRAM,
                    value = 0.0,
                    modified = Date(),
                    created = Date(),
                    frames = 0,
                    type = HoneyType.OTHER,
                    hiveId = hive.localId,
                    date = Date(),
                    localId = ""
                )
            )
        } ?: emptyList()

        view<NoteListContract>()?.showNotes(hiveHarvests)
        view<NoteListContract>()?.showLoading()
    }

    /**
     * Only value and frames are kept from each edited entry; unit, type, every date and the id are
     * replaced. For example, two hives saved as ROYAL_JELLY give two new harvests in MILLILITER,
     * each with its own new id from the session.
     */
    fun saveHarvests(hiveHarvests: List<HiveHarvest>, honeyType: HoneyType, harvestDate: Date) {
        view<NoteListContract>()?.hideLoading()
        val harvests = mutableListOf<Harvest>()

        hiveHarvests.forEach { hiveHarvest ->
            val harvest = Harvest(
                unit = honeyType.toUnit(),
                value = hiveHarvest.harvest.value,
                modified = harvestDate,
                created = harvestDate,
                frames = hiveHarvest.harvest.frames,
                type = honeyType,
                hiveId = hiveHarvest.hive.localId,
                date = harvestDate,
                localId = userSession!!.newId()
            )
            harvests.add(harvest)
        }
        // All harvests are stored in one call before any sync job is queued, and the job carries
        // only their ids.
        harvestRepository?.insertInspections(harvests)

        if (userSession!!.isSyncEnabled) {

            val harvestIds = harvests.map { it.localId }

            val request = WorkEnqueuer.enqueueHarvestBatch(
                harvestIds, ChangeType.CREATE, userSession!!.token
            )
            // The unique work name is the list's string form, and REPLACE drops any pending job
            // that has the same name.
            WorkManager.getInstance().enqueueUniqueWork(harvests.toString(), ExistingWorkPolicy.REPLACE, request)
        }

        view<NoteListContract>()?.showLoading()
        view<NoteListContract>()?.onNotesCleared()
    }

    /**
     * Only ROYAL_JELLY is measured in milliliters; every other type, OTHER included, uses
     * kilograms.
     */
    private fun HoneyType.toUnit(): FeedingUnit = when (this) {
        HoneyType.ROYAL_JELLY -> FeedingUnit.MILLILITER
        else -> FeedingUnit.KILOGRAM
    }

    /**
     * Returns null when the apiary is not found or the repository is missing.
     */
    fun getApiary(apiaryId: String): Apiary? {
        return apiaryRepository?.findById(apiaryId)
    }
}
