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
    val name: String?,
    val type: HiveModel?,
    val frames: Int?,
    @Json(name = "brood_box") val broodBox: Int?,
    val supers: Int?,
    @Json(name = "half_supers") val halfSupers: Int?,
    val feeder: Boolean?,
    @Json(name = "pollen_trap") val pollenTrap: Boolean?,
    @Json(name = "propolis_trap") val propolisTrap: Boolean?,
    val heater: Boolean?,
    @Json(name = "queen_cage") val queenCage: Boolean?,
    @Json(name = "queen_excluder") val queenExcluder: Boolean?,
    @Json(name = "bottom_board") val bottomBoard: BottomType?,
    @Json(name = "landing_board") val landingBoard: Boolean?,
    @Json(name = "swarm_trap") val swarmTrap: Boolean?,
    val insulator: Boolean?,
    val mat: Boolean?,
    val entrance: Int?,
    @Json(name = "worker_comb") val workerComb: Int?,
    @Json(name = "apiary_id") val apiaryId: String?,
    @Json(name = "inspection_id") val inspectionId: String?,
    val created: Date?,
    override val modified: Date?,
    val status: HiveStatus?,
    @get:JvmName("isNuc") val nuc: Boolean,
    val tag: String?,
    @Json(name = "last_inspection") val lastInspection: Date?,
    @Json(name = "hive_local_id") val hiveLocalId: String,
    @Json(name = "local_id") val localId: String
) : AuditEntry() {

    override val inspectionLocalId: String? get() = inspectionId

    constructor(hive: Hive, uuid: String) : this(
        hive.number, hive.name, hive.type, hive.frames, hive.broodBox, hive.supers, hive.halfSupers,
        hive.feeder, hive.pollenTrap, hive.propolisTrap, hive.heater, hive.queenCage, hive.queenExcluder,
        hive.bottomBoard, hive.landingBoard, hive.swarmTrap, hive.insulator, hive.mat, hive.entrance,
        hive.workerComb, hive.apiaryId, hive.inspectionId, hive.created, hive.modified, hive.status,
        hive.nuc, hive.tag, hive.lastInspection, hive.localId, uuid
    )

    constructor(hiveLocalId: String, uuid: String) : this(
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, Date(), Date(), null, false, null, null, hiveLocalId, uuid
    )
}
