/*
 * Prepares hive data for list and inspection screens. Two audit snapshots are reduced to a diff,
 * and inspection lists are sorted by hive number, stripped of deleted queens and families, and cut
 * to five hives for free non-premium users. Inspection dates are formatted for display, and each
 * hive is reduced to flags and sort keys. Most flag helpers look only at the first family or queen
 * entry and give false or -1 when that entry is missing or not ACTIVE, or when the hive is
 * INACTIVE.
 */
package app.util

import app.evvaria.dto.HiveInspections
import app.evvaria.dto.HiveInspections2
import app.enums.FamilyStatus
import app.util.CsvSupport.isPremium
import app.util.DateUtils.Companion.formatDefault as format
import app.enums.HiveStatus
import app.enums.QueenState
import app.enums.QueenStatus
import app.enums.Strength
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.audit.HiveAudit
import java.util.UUID

object HiveUtils {

    fun diffHiveAudits(hiveAudits: MutableList<HiveAudit>): HiveAudit {
        // A single audit is returned unchanged. An empty list throws IndexOutOfBoundsException
        // from hiveAudits[0], and more than two audits throw IllegalStateException.
        if (hiveAudits.size < 2) return hiveAudits[0]
        if (hiveAudits.size > 2) throw IllegalStateException("Incorrect number of hives to get diff!")

        // The diff keeps the first audit's hiveLocalId under a new random id. Each field below is
        // null when both audits agree and otherwise takes the first audit's value, so only changes
        // survive: equal feeders give null, while a differing landingBoard keeps audit 0's value.
        val hive = HiveAudit(hiveAudits[0].hiveLocalId, UUID.randomUUID().toString())

        hive.lastInspection = if (hiveAudits[0].lastInspection == hiveAudits[1].lastInspection) null else hiveAudits[0].lastInspection
        hive.landingBoard = if (hiveAudits[0].landingBoard == hiveAudits[1].landingBoard) null else hiveAudits[0].landingBoard
        hive.feeder = if (hiveAudits[0].feeder == hiveAudits[1].feeder) null else hiveAudits[0].feeder
        hive.pollenTrap = if (hiveAudits[0].pollenTrap == hiveAudits[1].pollenTrap) null else hiveAudits[0].pollenTrap
        hive.frames = if (hiveAudits[0].frames == hiveAudits[1].frames) null else hiveAudits[0].frames
        hive.broodBox = if (hiveAudits[0].broodBox == hiveAudits[1].broodBox) null else hiveAudits[0].broodBox
        hive.mat = if (hiveAudits[0].mat == hiveAudits[1].mat) null else hiveAudits[0].mat
        hive.halfSupers = if (hiveAudits[0].halfSupers == hiveAudits[1].halfSupers) null else hiveAudits[0].halfSupers
        hive.name = if (hiveAudits[0].name == hiveAudits[1].name) null else hiveAudits[0].name
        // nuc is copied from the first audit whether or not it changed.
        hive.nuc = hiveAudits[0].nuc
        hive.inspectionId = if (hiveAudits[0].inspectionId == hiveAudits[1].inspectionId) null else hiveAudits[0].inspectionId
        hive.propolisTrap = if (hiveAudits[0].propolisTrap == hiveAudits[1].propolisTrap) null else hiveAudits[0].propolisTrap
        hive.insulator = if (hiveAudits[0].insulator == hiveAudits[1].insulator) null else hiveAudits[0].insulator
        hive.heater = if (hiveAudits[0].heater == hiveAudits[1].heater) null else hiveAudits[0].heater
        hive.entrance = if (hiveAudits[0].entrance == hiveAudits[1].entrance) null else hiveAudits[0].entrance
        hive.queenCage = if (hiveAudits[0].queenCage == hiveAudits[1].queenCage) null else hiveAudits[0].queenCage
        hive.bottomBoard = if (hiveAudits[0].bottomBoard == hiveAudits[1].bottomBoard) null else hiveAudits[0].bottomBoard

        return hive
    }

    //    ---------------------------- Manage hive ----------------------------
    fun prepareHiveInspections(hivesInspections: MutableList<HiveInspections>, userManager: UserSession): List<HiveInspections> {
        // Sorts in ascending order of hive.number.
        val sortedHiveInspections = hivesInspections.sortedWith { a, b -> compareValues(a.hive.number, b.hive.number) }

        for (hive in sortedHiveInspections) {
            // These assignments replace the lists on the caller's own objects, so the input
            // elements also lose their deleted queens and families.
            hive.queen = hive.queen.filter { it.status != QueenStatus.DELETED }
            hive.family = hive.family.filter { it.status != FamilyStatus.DELETED }
        }

        // The list is cut to the first five hives by number only when isPremium is false and
        // userManager.isFree is true.
        return if (!isPremium(userManager) && userManager.isFree) {
            sortedHiveInspections.take(5)
        } else {
            sortedHiveInspections
        }
    }

    //    ---------------------------- Inspection list ----------------------------
    fun prepareInspectionList(list: List<Hive>?, userManager: UserSession): List<Hive>? {
        // A null list stays null on both branches.
        val sortedList = list?.sortedWith { a, b -> compareValues(a.number, b.number) }

        return if (!isPremium(userManager) && userManager.isFree) {
            sortedList?.take(5)
        } else {
            sortedList
        }
    }

    fun formatLatestInspectionDate(hiveInspection: HiveInspections): String {
        // Hives that are not ACTIVE show "-". For active hives the stored lastInspection comes
        // first, then the inspection with the latest date. The !! holds because the list was
        // checked as not empty.
        return if (hiveInspection.hive.lastInspection != null && hiveInspection.hive.status == HiveStatus.ACTIVE) {
            format(hiveInspection.hive.lastInspection!!)
        } else if (hiveInspection.inspections.isNotEmpty() && hiveInspection.hive.status == HiveStatus.ACTIVE) {
            format(hiveInspection.inspections.maxByOrNull { it.inspection.date }!!.inspection.date)
        } else {
            "-"
        }
    }

    fun formatInspectionDate(hiveInspection: HiveInspections2): String {
        return if (hiveInspection.hive.lastInspection != null) {
            format(hiveInspection.hive.lastInspection!!)
        } else if (hiveInspection.inspections.isNotEmpty()) {
            format(hiveInspection.inspections[0].modified)
        } else {
            "-"
        }
    }

    fun getFamilyScore(hive: HiveInspections): Double {
        // Returns -1.00 when the first family is missing or not ACTIVE; getSecondaryStrengthKey
        // returns this same value.
        return if (hive.family.isNotEmpty() && hive.family.first().status == FamilyStatus.ACTIVE) {
            hive.family.first().framesBrood
        } else {
            -1.00
        }
    }
    fun hasMarkedQueen(hive: HiveInspections): Boolean {
        // Checks the first ACTIVE queen, not the first queen in the list, and checkQueen must
        // equal true.
        val queens = hive.queen.filter { it.status == QueenStatus.ACTIVE }
        return queens.isNotEmpty() && queens.first().checkQueen == true
    }
    fun hasActiveDrone(hive: HiveInspections): Boolean {
        // Only the first queen in the list counts, so an ACTIVE DRONE queen further down is
        // ignored.
        return hive.queen.isNotEmpty() && hive.queen.first().status == QueenStatus.ACTIVE && hive.queen.first().state == QueenState.DRONE
    }
    fun hasNote(hive: HiveInspections): Boolean {
        // Sorting ascending by created means the earliest-created inspection is checked. No
        // inspection, or a null anywhere along the note chain, gives false.
        val inspection = hive.inspections.sortedWith { a, b -> compareValues(a.inspection.created, b.inspection.created) }.firstOrNull()
        return inspection?.note?.text?.isNotBlank() ?: false
    }
    fun isFamilyFlagged(hive: HiveInspections): Boolean {
        // Only the hive's status is checked here, not the family's.
        return hive.family.isNotEmpty() && hive.family.first().lackFood && hive.hive.status != HiveStatus.INACTIVE
    }
    fun isEmptyHive(hive: HiveInspections): Boolean {
        // True when no queen other than DELETED remains and the hive is not INACTIVE; with an
        // empty queen list, only the hive check applies.
        return if (hive.queen.isNotEmpty()) {
            hive.queen.filter { it.status != QueenStatus.DELETED }.isEmpty() && hive.hive.status != HiveStatus.INACTIVE
        } else {
            hive.hive.status != HiveStatus.INACTIVE
        }
    }
    /**
     * Both functions are aliases that forward to isFamilyWithUncappedBrood and getFamilyScore.
     */
    fun isFamilyActiveWithW(hive: HiveInspections) = isFamilyWithUncappedBrood(hive)
    fun getSecondaryStrengthKey(hive: HiveInspections) = getFamilyScore(hive)
    fun isFamilyWithUncappedBrood(hive: HiveInspections): Boolean {
        return hive.family.isNotEmpty() && hive.family.first().status == FamilyStatus.ACTIVE && hive.family.first().uncappedBrood && hive.hive.status != HiveStatus.INACTIVE
    }
    fun isHiveMarked(hive: HiveInspections): Boolean {
        // Ignores queen status; it only needs a queen entry to exist and the hive's queenCage flag
        // to be set.
        return hive.queen.isNotEmpty() && hive.hive.queenCage
    }
    fun getFamilyStrengthIndex(hive: HiveInspections): Int {
        return if (hive.family.isNotEmpty() && hive.family.first().status == FamilyStatus.ACTIVE) {
            // The value follows the declaration order of Strength, so reordering that enum changes
            // every index.
            hive.family.first().strength.ordinal
        } else {
            -1
        }
    }
    /**
     * Checks the swarmCells flag, while isFamilyUnderTreatment checks swarming; both require an
     * ACTIVE first family and a hive that is not INACTIVE.
     */
    fun isFamilyTreated(hive: HiveInspections): Boolean {
        return hive.family.isNotEmpty() && hive.family.first().status == FamilyStatus.ACTIVE && hive.family.first().swarmCells && hive.hive.status != HiveStatus.INACTIVE
    }
    fun isFamilyUnderTreatment(hive: HiveInspections): Boolean {
        return hive.family.isNotEmpty() && hive.family.first().status == FamilyStatus.ACTIVE && hive.family.first().swarming && hive.hive.status != HiveStatus.INACTIVE
    }
    fun isFamilyVeryWeak(hive: HiveInspections): Boolean {
        return hive.family.isNotEmpty() && hive.family.first().status == FamilyStatus.ACTIVE && hive.family.first().strength == Strength.VERY_WEAK && hive.hive.status != HiveStatus.INACTIVE
    }
}
