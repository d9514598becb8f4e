/*
 * Builds the queen history for one hive: it collects the hive's inspections dated before a given
 * inspection, fetches the queen records tied to their local ids, and reduces them with
 * AuditHelper.latestPerKey before handing them to a QueenHistoryView. When exactly one record
 * remains, a second record found by that record's modified value is appended if one exists.
 */
package app.audit

import app.dao.HiveDao
import app.dao.InspectionDao2
import app.dao.QueenDao
import app.presenter.BasePresenter2
import app.util.AuditHelper
import com.supersonic.evvaria.mvp.model.Inspection
import javax.inject.Inject

class DiffAuditPresenter @Inject constructor() : BasePresenter2<Any>() {

    @JvmField @Inject var hiveAuditDao: HiveDao? = null
    @JvmField @Inject var diffAuditDao: QueenDao? = null
    @JvmField @Inject var inspectionQuery: InspectionDao2? = null

    fun loadDiffAudit(inspection: Inspection, hiveId: String) {

        val inspections = inspectionQuery?.getByHiveAndDateBefore(hiveId, inspection.modified)
        val inspectionIds = inspections?.map { it.localId }

        val hiveAudits = this.diffAuditDao?.getQueensByIds(inspectionIds!!.toTypedArray(), hiveId)
        var byAudits = hiveAudits.let { AuditHelper.latestPerKey(it) }

        if (byAudits.size == 1) {
            val added = this.diffAuditDao?.findAuditRecord(byAudits[0].modified!!, hiveId)
            if (added != null) {
                byAudits = byAudits.toMutableList().plus(added).toMutableList()
            }
        }
        view<QueenHistoryView>()?.showQueens(byAudits)
    }

}
