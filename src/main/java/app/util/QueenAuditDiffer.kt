/*
 * Collapses a small batch of queen audits so each queen keeps one record, merging a queen's
 * several audits into a new one built from its earliest and latest created entries.
 */
package app.util

import com.supersonic.evvaria.mvp.model.audit.QueenAudit

object QueenAuditDiffer {

    fun mergeDuplicateAudits(queenAudits: List<QueenAudit>): List<QueenAudit> {
        // A list of zero or one is returned unchanged, and more than four audits throws.
        if (queenAudits.size < 2) return queenAudits

        if (queenAudits.size > 4)
            throw IllegalStateException("Incorrect number of queens to get diff!")

        val mergedList = mutableListOf<QueenAudit>()
        // The output follows the order in which each queen id first appears.
        val queenAuditsGroupedByQueenId = queenAudits.groupBy { it.queenId }

        for (auditsGrouped in queenAuditsGroupedByQueenId.entries) {
            val audits = auditsGrouped.value

            if (audits.size == 1) {
                // we don't have to do anything with it
                mergedList.add(audits[0])
                continue
            }

            // take the first and the last created audit; each field keeps the
            // first one's value where the two differ, else it is null
            val first = audits.sortedWith(FirstByDateComparator())[0]
            // Both comparators sort ascending by created with nulls first, so first is the
            // earliest audit and last the latest.
            val last = audits.sortedWith(LastByDateComparator()).last()

            // create a new audit with a fresh id
            val merged = QueenAudit(
                    first.queenId!!,
                    AuditIds.randomId())
            // Number and name are copied from the first audit whatever the last one holds.
            merged.number = first.number
            merged.name = first.name
            merged.enterDate = if (first.enterDate != null && first.enterDate != last.enterDate) first.enterDate else null
            // Source and state are compared by reference, not with equals.
            merged.source = if (first.source !== last.source) first.source else null
            merged.state = if (first.state !== last.state) first.state else null
            merged.notes = if (first.notes != last.notes) first.notes else null
            merged.replace = if (first.replace != last.replace) first.replace else null
            mergedList.add(merged)
        }

        return mergedList
    }

    internal class FirstByDateComparator : Comparator<QueenAudit> {
        override fun compare(o1: QueenAudit, o2: QueenAudit): Int {
            return compareValues(o1.created, o2.created)
        }
    }

    internal class LastByDateComparator : Comparator<QueenAudit> {
        override fun compare(o1: QueenAudit, o2: QueenAudit): Int {
            return compareValues(o1.created, o2.created)
        }
    }
}
