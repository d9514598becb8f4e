/*
 * Collapses a list of one or two family audits into one FamilyAudit. buildAuditDiff reads only its
 * argument and keeps no state between calls. With two audits, it builds a new FamilyAudit with the
 * first audit's familyId and a random UUID. It then fills fourteen fields by comparing the two
 * audits with !=, which in Kotlin calls equals and treats two nulls as equal.
 */
package app.util

import com.supersonic.evvaria.mvp.model.audit.FamilyAudit
import java.util.UUID

object FamilyAuditMapper {

    /**
     * A single audit is returned as is. An empty list throws IndexOutOfBoundsException, and more
     * than two audits throw IllegalStateException.
     */
    fun buildAuditDiff(familyAudits: List<FamilyAudit>): FamilyAudit {
        if (familyAudits.size < 2) {
            return familyAudits[0]
        } else if (familyAudits.size > 2) {
            throw IllegalStateException("Incorrect number of hives to get diff!")
        } else {
            // Each field takes the first audit's value where the two differ and null where they
            // match. A value changed to null therefore looks the same as an unchanged one.
            val diff = FamilyAudit(familyAudits[0].familyId, UUID.randomUUID().toString())
            // Order matters, because the result shows the first audit's values. For example,
            // strength 5 in [0] and 3 in [1] gives 5, while 4 and 4 gives null.
            diff.strength = if (familyAudits[0].strength != familyAudits[1].strength) familyAudits[0].strength else null
            diff.temperament = if (familyAudits[0].temperament != familyAudits[1].temperament) familyAudits[0].temperament else null
            diff.swarmCells = if (familyAudits[0].swarmCells != familyAudits[1].swarmCells) familyAudits[0].swarmCells else null
            diff.notes = if (familyAudits[0].notes != familyAudits[1].notes) familyAudits[0].notes else null
            diff.status = if (familyAudits[0].status != familyAudits[1].status) familyAudits[0].status else null
            diff.swarming = if (familyAudits[0].swarming != familyAudits[1].swarming) familyAudits[0].swarming else null
            diff.lackFood = if (familyAudits[0].lackFood != familyAudits[1].lackFood) familyAudits[0].lackFood else null

            // created and modified follow the same rule, so the result carries no timestamp of its
            // own when the two audits' timestamps match.
            diff.created = if (familyAudits[0].created != familyAudits[1].created) familyAudits[0].created else null
            diff.modified = if (familyAudits[0].modified != familyAudits[1].modified) familyAudits[0].modified else null
            diff.framesHoney = if (familyAudits[0].framesHoney != familyAudits[1].framesHoney) familyAudits[0].framesHoney else null
            diff.framesPerga = if (familyAudits[0].framesPerga != familyAudits[1].framesPerga) familyAudits[0].framesPerga else null

            diff.uncappedBrood = if (familyAudits[0].uncappedBrood != familyAudits[1].uncappedBrood) familyAudits[0].uncappedBrood else null
            diff.framesBrood = if (familyAudits[0].framesBrood != familyAudits[1].framesBrood) familyAudits[0].framesBrood else null
            diff.framesCappedHoney = if (familyAudits[0].framesCappedHoney != familyAudits[1].framesCappedHoney) familyAudits[0].framesCappedHoney else null
            // Only the new diff is written to. Neither input audit is changed.
            return diff
        }
    }
}
