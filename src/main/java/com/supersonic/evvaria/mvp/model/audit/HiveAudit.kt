/*
 * Holds one snapshot of a hive's equipment, which Moshi reads and writes under the snake_case
 * names in the @Json annotations. It is built either from a live Hive, copying every value, or
 * from the hive's id alone. It reports its modified time and inspection id to AuditEntry, and the
 * history screens read it through the alias properties below.
 */
package com.supersonic.evvaria.mvp.model.audit

import app.enums.BottomType
import app.enums.HiveModel
import app.enums.HiveStatus
import com.squareup.moshi.Json
import com.supersonic.evvaria.mvp.model.Hive
import java.util.Date

/**
 * A hive's equipment as it was at one moment (hive_audit). Every value but the ids may be null: an
 * audit made from ids alone records no equipment.
 */
data class HiveAudit(
    val number: Int?,
    var name: String?,
    val type: HiveModel?,
    var frames: Int?,
    @Json(name = "brood_box") var broodBox: Int?,
    val supers: Int?,
    @Json(name = "half_supers") var halfSupers: Int?,
    var feeder: Boolean?,
    @Json(name = "pollen_trap") var pollenTrap: Boolean?,
    @Json(name = "propolis_trap") var propolisTrap: Boolean?,
    var heater: Boolean?,
    @Json(name = "queen_cage") var queenCage: Boolean?,
    @Json(name = "queen_excluder") val queenExcluder: Boolean?,
    @Json(name = "bottom_board") var bottomBoard: BottomType?,
    @Json(name = "landing_board") var landingBoard: Boolean?,
    @Json(name = "swarm_trap") val swarmTrap: Boolean?,
    var insulator: Boolean?,
    var mat: Boolean?,
    var entrance: Int?,
    @Json(name = "worker_comb") val workerComb: Int?,
    @Json(name = "apiary_id") val apiaryId: String?,
    @Json(name = "inspection_id") var inspectionId: String?,
    val created: Date?,
    override val modified: Date?,
    val status: HiveStatus?,
    @get:JvmName("isNuc") var nuc: Boolean,
    val tag: String?,
    @Json(name = "last_inspection") var lastInspection: Date?,
    @Json(name = "hive_local_id") val hiveLocalId: String,
    @Json(name = "local_id") val localId: String
) : AuditEntry() {

    /**
     * Reads inspectionId each time, so reassigning inspectionId also changes what AuditEntry sees;
     * it is null for an audit built from ids alone.
     */
    override val inspectionLocalId: String? get() = inspectionId

    // The equipment history card (HiveHistoryFragment2) reads the audit under these names; each
    // stands in the row of the hive card (HiveInfoFragment) that shows the same value.
    val behavior get() = name
    val bottomType get() = bottomBoard
    val colors get() = broodBox
    val frameNumber get() = entrance
    val otherProblems get() = feeder
    val breedingPossibilities get() = frames
    val boxes get() = halfSupers
    val crowdedHive get() = heater
    val deadQueen get() = number
    val emptyFrames get() = insulator
    val lastVisitWithYoungBrood get() = landingBoard
    val dubiouslyBrood get() = mat
    val keepNewQueen get() = pollenTrap
    val dropsWaxCappedCell get() = propolisTrap
    val queenCellsStatus get() = workerComb
    val lackUncappedCells get() = queenExcluder
    val queenlessHives get() = supers
    val honey get() = queenCage
    val populatedFrames get() = swarmTrap

    /**
     * Copies the hive value by value. The hive's localId goes to hiveLocalId and the given uuid
     * becomes this audit's own localId, so two audits of the same hive share hiveLocalId but
     * differ in localId.
     */
    constructor(hive: Hive, uuid: String) : this(
        hive.number, hive.name, hive.type, hive.frames, hive.broodBox, hive.supers, hive.halfSupers,
        hive.feeder, hive.pollenTrap, hive.propolisTrap, hive.heater, hive.queenCage, hive.queenExcluder,
        hive.bottomBoard, hive.landingBoard, hive.swarmTrap, hive.insulator, hive.mat, hive.entrance,
        hive.workerComb, hive.apiaryId, hive.inspectionId, hive.created, hive.modified, hive.status,
        hive.nuc, hive.tag, hive.lastInspection, hive.localId, uuid
    )

    /**
     * Leaves every equipment value null, sets both created and modified to the moment of the call,
     * and sets nuc to false, since nuc is the one flag that cannot be null.
     */
    constructor(hiveLocalId: String, uuid: String) : this(
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, Date(), Date(), null, false, null, null, hiveLocalId, uuid
    )
}
