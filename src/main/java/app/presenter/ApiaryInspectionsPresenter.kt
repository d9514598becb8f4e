/*
 * Presents an apiary's hives with their inspection data for a list view. loadApiary reads hives by
 * archived flag from the hive DAO, converts them through HiveUtils with the current session, and
 * hands them to applyFilter, which sorts them and pushes them to the view. The sorted list is kept
 * in hives and reused by filterByName, so text filtering sees the last chosen order. The chosen
 * sort survives reloads because filterHive is stored before sorting. Hive changes made elsewhere
 * are written back through the hive DAO, along with audit rows.
 */
package app.presenter

import app.evvaria.dto.HiveInspections
import app.network.api.EvvaRiaApi
import app.util.HiveUtils
import app.util.UserSession
import app.enums.InspectionFilter
import app.dao.ApiaryDao
import app.dao.HiveDao
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.BaseModel
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.audit.HiveAudit
import java.util.stream.Collectors
import javax.inject.Inject

class ApiaryInspectionsPresenter @Inject constructor() : BasePresenter2<InspectionListView>() {
    @Inject @JvmField
    var session: UserSession? = null
    private var hives: List<HiveInspections>? = null
    /**
     * Set only by loadApiary; getModels reads it, so calling getModels first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var apiaryId: String
    @Inject @JvmField
    var apiaryRepository: ApiaryDao? = null
    @Inject @JvmField
    var hiveRepository: HiveDao? = null
   @Inject lateinit var api: EvvaRiaApi
    /**
     * Sort mode reused by every loadApiary call; it starts as hive number order.
     */
    private var filterHive: InspectionFilter = InspectionFilter.NUMBER

    fun getApiary(apiaryId: String): Apiary? {
        return apiaryRepository?.findById(apiaryId)
    }

    fun loadApiary(apiaryId: String, archived: Boolean) {
        (view as InspectionListView?)?.showLoading()
        this.apiaryId = apiaryId
        // If the hive DAO is absent, hives becomes null and applyFilter then pushes nothing to the
        // view.
        hives = hiveRepository?.findHivesByArchived(apiaryId, archived)?.let {
            HiveUtils.prepareHiveInspections(it, session!!)
        }
        applyFilter(filterHive)
    }

    fun applyFilter(filter: InspectionFilter) {
        // Stored even when no hives are loaded, so the next loadApiary sorts by it.
        filterHive = filter
        if (hives != null) {
            when (filter) {
                InspectionFilter.NUMBER -> hives = hives?.sortedWith(HiveNumberComparator())
                // Sorts ascending by strength index, then secondary key, then hive number, and
                // reverses the result. The largest index comes first, and ties fall to the larger
                // secondary key and then the higher number.
                InspectionFilter.STRENGTH -> hives = hives?.sortedWith(compareBy(
                        { h: HiveInspections -> HiveUtils.getFamilyStrengthIndex(h) },
                        { h: HiveInspections -> HiveUtils.getSecondaryStrengthKey(h) },
                        { h: HiveInspections -> h.hive.number }
                ))?.reversed()
                // Ascending order of computePriority, so hives with the most deductions come
                // first.
                InspectionFilter.PRIORITY -> hives = hives?.sortedWith(Comparator { h1: HiveInspections, h2: HiveInspections -> compareValues(computePriority(h1), computePriority(h2))
                    })
                else -> {}
            }
            (view as InspectionListView?)?.showHives(hives)
        }
    }

    /**
     * Starts at 100 and subtracts a weight for each condition HiveUtils reports, so a lower value
     * sorts earlier. For example, an empty hive that is also marked scores 100 - 5 - 2 = 93 and
     * sorts ahead of a hive with only an active drone, which scores 99.
     */
    private fun computePriority(hive: HiveInspections): Int {
        var priority = 100
        if (HiveUtils.isEmptyHive(hive)) {
            priority -= 5
        }
        if (HiveUtils.hasActiveDrone(hive)) {
            priority -= 1
        }
        if (HiveUtils.isFamilyFlagged(hive)) {
            priority -= 1
        }
        if (HiveUtils.isFamilyVeryWeak(hive)) {
            priority -= 1
        }
        if (HiveUtils.isFamilyActiveWithW(hive)) {
            priority -= 2
        }
        if (HiveUtils.isFamilyTreated(hive)) {
            priority -= 1
        }
        if (HiveUtils.isFamilyTreated(hive)) {
            priority -= 1
        }
        if (HiveUtils.isFamilyUnderTreatment(hive)) {
            priority -= 1
        }
        if (HiveUtils.isHiveMarked(hive)) {
            priority -= 2
        }
        return priority
    }

    fun filterByName(text: String?) {
        if (hives != null) {
            // Null or empty text restores the full sorted list. Otherwise names are matched by
            // case-sensitive substring, and the current order is kept.
            if (text == null || text.isEmpty()) {
                (view as InspectionListView?)?.showHives(hives)
            } else {
                (view as InspectionListView?)?.showHives(hives!!
                        .stream()
                        .filter { hiveInspections: HiveInspections -> hiveInspections.hive.name
                            .contains(text, ignoreCase = false) }
                        .collect(Collectors.toList()))
            }
        }
    }

    private class HiveNumberComparator : Comparator<HiveInspections> {
        override fun compare(h1: HiveInspections, h2: HiveInspections): Int {
            return compareValues(h1.hive.number, h2.hive.number)
        }
    }

    /**
     * A latest-version hive updates the stored row and also gets an audit row. Any other version
     * gets only an audit row. Each audit row takes a fresh id from the session.
     */
    fun onModelUpdated(model: BaseModel) {
        if (model is Hive) {
            val hive: Hive = model as Hive
            if (hive.latestVersion == true) {
                hiveRepository?.updateHive(hive)
                hiveRepository?.insertHiveAudit(HiveAudit(hive, session!!.newId()))
            } else {
                hiveRepository?.insertHiveAudit(HiveAudit(hive, session!!.newId()))
            }
        }
    }

    /**
     * Only a latest-version hive is written back, through updateHive. No audit row is added and
     * nothing is deleted here.
     */
    fun onModelRemoved(model: BaseModel) {
        if (model is Hive) {
            val hive: Hive? = model as Hive?
            if (hive!!.latestVersion == true) {
                hiveRepository?.updateHive(hive)
            }
        }
    }

    fun <T : BaseModel> getModels(): List<T> {
        // Unchecked cast: the caller's T must match what the DAO returns for apiaryId, or a
        // ClassCastException appears later when elements are read.
        return hiveRepository?.findHiveAuditsByHive(apiaryId) as List<T>
    }
}
