package com.supersonic.evvaria.mvp.model.audit

import app.enums.FamilyStatus
import app.enums.Strength
import app.enums.Temperament
import com.squareup.moshi.Json
import com.supersonic.evvaria.mvp.model.Family
import java.util.Date

/** A colony's state as it was at one moment (family_audit); values may be null. */
data class FamilyAudit(
    val strength: Strength?,
    val temperament: Temperament?,
    @Json(name = "swarm_cells") val swarmCells: Boolean?,
    val swarming: Boolean?,
    @Json(name = "lack_food") val lackFood: Boolean?,
    @Json(name = "frames_honey") val framesHoney: Double?,
    @Json(name = "frames_perga") val framesPerga: Double?,
    @Json(name = "frames_brood") val framesBrood: Double?,
    @Json(name = "frames_capped_honey") val framesCappedHoney: Double?,
    @Json(name = "uncapped_brood") val uncappedBrood: Boolean?,
    val notes: String?,
    val status: FamilyStatus?,
    @Json(name = "hive_id") val hiveId: String?,
    @Json(name = "family_id") val familyId: String?,
    @Json(name = "inspection_id") override val inspectionLocalId: String?,
    val created: Date?,
    override val modified: Date?,
    @Json(name = "local_id") val localId: String
) : AuditEntry() {

    constructor(family: Family, uuid: String) : this(
        family.strength, family.temperament, family.swarmCells, family.swarming, family.lackFood,
        family.framesHoney, family.framesPerga, family.framesBrood, family.framesCappedHoney,
        family.uncappedBrood, family.notes, family.status, family.hiveId, family.localId,
        family.inspectionLocalId, family.created, family.modified, uuid
    )

    constructor(familyId: String, uuid: String) : this(
        null, null, null, null, null, null, null, null, null, null, null, null, null, familyId, null,
        Date(), Date(), uuid
    )
}
