/*
 * Reads apiary summaries with nested hives from the local DAOs, removes deleted entries according
 * to the showDeleted flag and the session, optionally narrows hives by a name query, and sends the
 * result to the attached view either as a hive list or as the loading state. The view is cast from
 * the base presenter on each call, so a detached view skips the callbacks while the repository
 * work still runs.
 */
package app.presenter

import app.evvaria.dto.ApiaryHiveSummary
import app.evvaria.dto.HivesState
import app.dao.ApiaryDao
import app.dao.HiveDao
import app.dao.InspectionDao2
import app.network.api.EvvaRiaApi
import app.util.ListFilter
import app.util.UserSession
import com.supersonic.evvaria.mvp.model.Inspection
import javax.inject.Inject
import app.presenter.HiveSelectView as InspectionView

class InspectionPresenter @Inject constructor() : BasePresenter2<InspectionView>() {

    @JvmField @Inject var apiaryRepository: ApiaryDao? = null
    @JvmField @Inject var hiveRepository: HiveDao? = null
    @JvmField @Inject var inspectionRepository: InspectionDao2? = null
    @JvmField @Inject var session: UserSession? = null
    @JvmField @Inject var dataCache: EvvaRiaApi? = null

    // True when at least one summary contains hives
    private fun hasItems(list: List<ApiaryHiveSummary>?) : Boolean {
        if (list.isNullOrEmpty()) {
            return false
        }
        for(summary in list) {
            if (summary.hives.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * Notifies the view even when no repository is injected and nothing was written.
     */
    fun saveInspection(inspection: Inspection) {
        inspectionRepository?.update(inspection)
        (view as InspectionView?)?.onInspectionSaved(inspection)
    }

    fun loadHives(showDeleted: Boolean, query: String?, apiaryId: String?) {

        val inspectionView = (view as InspectionView?)

        inspectionView?.showLoading()

        // A null apiaryId means all apiaries; session!! throws if no session was injected.
        val list: List<ApiaryHiveSummary>? = if (apiaryId == null) {
            ListFilter.filterDeletedNested(apiaryRepository?.getAllSorted(), showDeleted, session!!)
        } else {
            ListFilter.filterDeletedNested(apiaryRepository?.getByOwner(apiaryId), showDeleted, session!!)
        }
        // An empty result is shown as HivesLoading, not as an empty list.
        if (!hasItems(list)) {
            inspectionView?.hideLoading()
            inspectionView?.showHives(HivesState.HivesLoading)
        } else {
            inspectionView?.hideLoading()

            // Matching is case-sensitive: for summaries A{"North1","South"} and B{"East"} with q
            // "North", B is dropped and A keeps only "North1"; A's hives are reassigned on the
            // object itself.
            query?.let { q ->
                val listFiltered = list!!.filter { summary -> summary.hives.any {
                    hiveItem -> hiveItem.hive.name.contains(q) }
                }
                for(summary in listFiltered) {
                    summary.hives = summary.hives.filter { hiveItem -> hiveItem.hive.name.contains(q) }
                }
                inspectionView?.showHives(HivesState.HivesList(listFiltered))
            } ?:
                inspectionView?.showHives(HivesState.HivesList(list!!))
        }
    }

    /**
     * Same flow as loadHives for one apiary, with no query, reporting through showHivesForApiary.
     */
    fun loadHivesForApiary(showDeleted: Boolean, apiaryId: String) {

        val inspectionView = (view as InspectionView?)

        inspectionView?.showLoading()

        val list = ListFilter.filterDeletedNested(apiaryRepository?.getByOwner(apiaryId), showDeleted, session!!)

        if (!hasItems(list)) {
            inspectionView?.hideLoading()
            inspectionView?.showHivesForApiary(HivesState.HivesLoading)
        } else {
            inspectionView?.hideLoading()
            inspectionView?.showHivesForApiary(HivesState.HivesList(list!!))
        }
    }

    /**
     * Returns null when the hive is unknown or has no inspectionId.
     */
    fun getInspectionForHive(hiveId: String): Inspection? {
        val hive = hiveRepository?.findHiveByLocalId(hiveId)
        val inspectionId = hive?.inspectionId
        return if (inspectionId != null) {
            inspectionRepository?.getById(inspectionId)
        } else
            null
    }

}
