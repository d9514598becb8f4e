/*
 * Builds the hive history for one hive from the inspections dated after a given inspection. It
 * fetches the hive records tied to their local ids, reduces them with AuditHelper.latestPerKey and
 * sends the list to a HiveHistoryView2. A lone remaining record is paired with one more record
 * found through its modified value.
 */
package app.audit

import app.dao.FamilyDao
import app.dao.HiveDao
import app.dao.InspectionDao2
import app.presenter.BasePresenter2
import app.util.AuditHelper
import com.supersonic.evvaria.mvp.model.Inspection
import javax.inject.Inject

class HiveAuditPresenter @Inject constructor() : BasePresenter2<Any>() {

    @JvmField @Inject var hiveAuditDao: HiveDao? = null
    @JvmField @Inject var auditDao: FamilyDao? = null
    @JvmField @Inject var inspectionQuery: InspectionDao2? = null

    fun loadHiveAudit(inspection: Inspection, hiveId: String) {

        val inspections = inspectionQuery?.getByHiveAndDateAfter(hiveId, inspection.modified)
        val inspectionIds = inspections?.map { it.localId }

        // A null inspection list becomes an empty id array, so the query still runs.
        val hiveAudits = this.hiveAuditDao?.findHivesIn(inspectionIds?.toTypedArray() ?: emptyArray(), hiveId)
        var byAudits = hiveAudits.let { AuditHelper.latestPerKey(it) }

        if (byAudits.size == 1) {
            val added = this.hiveAuditDao?.findHiveAudit(byAudits[0].modified!!, hiveId)
            if (added != null) {
                byAudits = byAudits.plus(added).toMutableList()
            }
        }
        view<HiveHistoryView2>()?.showHives(byAudits)
    }

}
