package app.util

import com.supersonic.evvaria.mvp.model.audit.FamilyAudit

object FamilyAuditMapper {

    /**
     * A single audit is returned as is. An empty list throws IndexOutOfBoundsException, and more
     * than two audits throw IllegalStateException.
     */
    fun buildAuditDiff(familyAudits: MutableList<FamilyAudit>): FamilyAudit {
        if (familyAudits.size < 2) {
            return familyAudits[0]
        } else if (familyAudits.size > 2) {
            throw IllegalStateException("Incorrect number of hives to get diff!")
        } else {
            // Each field takes the first audit's value where the two differ and null where they
            // match. A value changed to null therefore looks the same as an unchanged one. The
            // result belongs to the current session user.
            val diff = FamilyAudit(familyAudits[0].familyId, AppSession.userId)
            diff.strength = if (familyAudits[0].strength != familyAudits[1].strength) familyAudits[0].strength else null
            diff.season = if (familyAudits[0].season != familyAudits[1].season) familyAudits[0].season else null
            diff.name = if (familyAudits[0].name != familyAudits[1].name) familyAudits[0].name else null
            diff.note = if (familyAudits[0].note != familyAudits[1].note) familyAudits[0].note else null
            diff.status = if (familyAudits[0].status != familyAudits[1].status) familyAudits[0].status else null
            diff.inspectorId = if (familyAudits[0].inspectorId != familyAudits[1].inspectorId) familyAudits[0].inspectorId else null
            diff.inspectionDate = if (familyAudits[0].inspectionDate != familyAudits[1].inspectionDate) familyAudits[0].inspectionDate else null

            diff.created = if (familyAudits[0].created != familyAudits[1].created) familyAudits[0].created else null
            diff.modified = if (familyAudits[0].modified != familyAudits[1].modified) familyAudits[0].modified else null
            diff.hiveName = if (familyAudits[0].hiveName != familyAudits[1].hiveName) familyAudits[0].hiveName else null
            diff.hiveType = if (familyAudits[0].hiveType != familyAudits[1].hiveType) familyAudits[0].hiveType else null

            diff.hasQueen = if (familyAudits[0].hasQueen != familyAudits[1].hasQueen) familyAudits[0].hasQueen else null
            diff.comment = if (familyAudits[0].comment != familyAudits[1].comment) familyAudits[0].comment else null
            return diff
        }
    }
}
