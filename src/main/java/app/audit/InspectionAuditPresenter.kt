/*
 * Builds the family history from inspections made on the same date as a given one: it fetches the
 * family records tied to their local ids, reduces them with AuditHelper.latestPerKey and shows
 * them in a FamilyHistoryView.
 */
package app.audit

import app.dao.FamilyDao
import app.dao.HiveDao
import app.dao.InspectionDao2
import app.presenter.BasePresenter2
import app.util.AuditHelper
import com.supersonic.evvaria.mvp.model.Inspection
import javax.inject.Inject

class InspectionAuditPresenter @Inject constructor() : BasePresenter2<Any>() {

    @JvmField @Inject var hiveAuditDao: HiveDao? = null
    @JvmField @Inject var auditDao: FamilyDao? = null
    @JvmField @Inject var inspectionQuery: InspectionDao2? = null

    fun loadAudit(inspection: Inspection, hiveId: String) {

        val inspections = inspectionQuery?.getByHiveAndDateOn(hiveId, inspection.modified)
        val inspectionIds = inspections?.map { it.localId }
        val familyAudits =
            auditDao?.findFamiliesIn(inspectionIds?.toTypedArray() ?: emptyArray(), hiveId)

        // When there are no records at all, the view receives null rather than an empty list, and
        // nothing else runs.
        if (familyAudits.isNullOrEmpty()) {
            view<FamilyHistoryView>()?.showFamilyAudits(null)
            return
        }
        var byAudits = familyAudits
            .let { AuditHelper.latestPerKey(it) }
        if (byAudits.size == 1) {
            // If the lookup throws, or returns null so that the !! throws, the error is shown and
            // the list below still goes out with its single entry.
            try {
                val added = auditDao?.findFamilyAudit(byAudits[0].modified!!, hiveId)
                byAudits = byAudits.toMutableList().plus(added!!).toMutableList()
            } catch (e: Exception) {
                view<FamilyHistoryView>()?.showError(e)
            }
        }
        view<FamilyHistoryView>()?.showFamilyAudits(byAudits)
    }

}
