/*
 * Two callbacks: one for a failure, one for the audits, which may be null.
 */
package app.audit

import com.supersonic.evvaria.mvp.model.audit.FamilyAudit

/** The colony history screen: the colony at the inspection and the one before. */
interface FamilyHistoryView {
    fun showError(error: Throwable)
    fun showFamilyAudits(familyAudits: List<FamilyAudit>?)
}
