/*
 * Maps a parsed HiveJson wire object into the Hive domain model. Moshi calls fromJson after it has
 * decoded the raw JSON into HiveJson, so no JSON reading happens here. Snake_case fields are
 * copied across one to one, while the hive kind and the status and cause are lifted out of nested
 * objects, and a null nuc becomes false.
 */
package com.supersonic.evvaria.network

import com.squareup.moshi.FromJson

import androidx.annotation.Keep

import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.network.modelJson.HiveJson

@Keep
class HiveJsonAdapter {
    @FromJson
    fun fromJson(hiveJson: HiveJson): Hive {
        // Kept in a local so the apply block below can assign it to the Hive's own latestVersion
        // property, which is set on the built object rather than passed to the constructor.
        val latestVersion = hiveJson.latest_version
        return Hive(number = hiveJson.number,
            name = hiveJson.name,
            type = hiveJson.type.kind,
            frames = hiveJson.frames,
            broodBox = hiveJson.brood_box,
            supers = hiveJson.supers,
            halfSupers = hiveJson.half_supers,
            feeder = hiveJson.feeder,
            pollenTrap = hiveJson.pollen_trap,
            propolisTrap = hiveJson.propolis_trap,
            heater = hiveJson.heater,
            queenCage = hiveJson.queen_cage,
            queenExcluder = hiveJson.queen_excluder,
            bottomBoard = hiveJson.bottom_board,
            landingBoard = hiveJson.landing_board,
            swarmTrap = hiveJson.swarm_trap,
            insulator = hiveJson.insulator,
            mat = hiveJson.mat,
            entrance = hiveJson.entrance,
            workerComb = hiveJson.worker_comb,
            cause = hiveJson.status.cause,
            apiaryId = hiveJson.apiary_id,
            inspectionId = hiveJson.inspection_id,
            created = hiveJson.created,
            modified = hiveJson.modified,
            status = hiveJson.status.status,
            isPublic = hiveJson.`public`,
            tag = hiveJson.tag,
            nuc = hiveJson.nuc ?: false,
            lastInspection = hiveJson.last_inspection,
            localId = hiveJson.local_id)
            .apply { this.latestVersion = latestVersion }
    }
}
