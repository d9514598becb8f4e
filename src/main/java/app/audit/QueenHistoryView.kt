/*
 * Single callback receiving queen audit records, possibly null, as a mutable list.
 */
package app.audit

import com.supersonic.evvaria.mvp.model.audit.QueenAudit

/** The queen history screen: the queen as audited at the inspection and the one before. */
interface QueenHistoryView {
    fun showQueens(queenAudits: MutableList<QueenAudit>?)
}
