/*
 * Records a colony snapshot. It is built either from a Family at the moment of change or as an
 * empty entry for a colony id, and read through the short accessors. Every state field is
 * nullable, so a snapshot may carry only some values.
 */
package com.supersonic.evvaria.mvp.model.audit

import app.enums.FamilyStatus
import app.enums.Strength
import app.enums.Temperament
import com.squareup.moshi.Json
import com.supersonic.evvaria.mvp.model.Family
import java.util.Date

/** A colony's state as it was at one moment (family_audit); values may be null. */
data class FamilyAudit(
    var strength: Strength?,
    var temperament: Temperament?,
    @Json(name = "swarm_cells") var swarmCells: Boolean?,
    var swarming: Boolean?,
    @Json(name = "lack_food") var lackFood: Boolean?,
    @Json(name = "frames_honey") var framesHoney: Double?,
    @Json(name = "frames_perga") var framesPerga: Double?,
    @Json(name = "frames_brood") var framesBrood: Double?,
    @Json(name = "frames_capped_honey") var framesCappedHoney: Double?,
    @Json(name = "uncapped_brood") var uncappedBrood: Boolean?,
    var notes: String?,
    var status: FamilyStatus?,
    @Json(name = "hive_id") var hiveId: String?,
    @Json(name = "family_id") var familyId: String?,
    @Json(name = "inspection_id") override var inspectionLocalId: String?,
    var created: Date?,
    override var modified: Date?,
    @Json(name = "local_id") val localId: String
) : AuditEntry() {

    /**
     * Copies the family's values at the call; the family's localId becomes familyId, and uuid
     * becomes this snapshot's own localId.
     */
    constructor(family: Family, uuid: String) : this(
        family.strength, family.temperament, family.swarmCells, family.swarming, family.lackFood,
        family.framesHoney, family.framesPerga, family.framesBrood, family.framesCappedHoney,
        family.uncappedBrood, family.notes, family.status, family.hiveId, family.localId,
        family.inspectionLocalId, family.created, family.modified, uuid
    )

    /**
     * Only familyId is known; created and modified are set to now, and everything else is null.
     */
    constructor(familyId: String?, uuid: String) : this(
        null, null, null, null, null, null, null, null, null, null, null, null, null, familyId, null,
        Date(), Date(), uuid
    )

    // The colony history card (FamilyHistoryFragment) reads the audit under these names.
    fun temper() = temperament
    /**
     * Each accessor returns its field unchanged, null included, so callers must handle missing
     * values.
     */
    fun strength() = strength
    fun queenSeen() = swarmCells
    fun eggsSeen() = uncappedBrood
    fun broodSeen() = lackFood
    fun swarming() = swarming
    fun notes() = notes
    fun openBroodPercent() = framesBrood
    fun cappedBroodPercent() = framesCappedHoney
    fun honeyPercent() = framesHoney
    fun pollenPercent() = framesPerga
}
