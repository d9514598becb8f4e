/*
 * Holds one hive record as an immutable value: its kind and colony status nest in HiveTypeJson and
 * HiveStatusJson, and the bottom board uses a shared enum.
 */
package com.supersonic.evvaria.network.modelJson

import androidx.annotation.Keep
import app.enums.BottomType
import java.util.Date

@Keep
data class HiveJson (
        val type: HiveTypeJson,
        val status: HiveStatusJson,
        val public: Boolean,
        val apiary_id: String,
        val local_id: String,
        val name: String,
        val number: Int,
        val frames: Int,
        val brood_box: Int,
        val supers: Int,
        val half_supers: Int,
        val worker_comb: Int,
        val bottom_board: BottomType,
        val entrance: Int,
        val feeder: Boolean,
        val heater: Boolean,
        val insulator: Boolean,
        val landing_board: Boolean,
        val pollen_trap: Boolean,
        val propolis_trap: Boolean,
        val queen_cage: Boolean,
        val queen_excluder: Boolean,
        val swarm_trap: Boolean,
        val mat: Boolean,
        val inspection_id: String?,
        val created: Date,
        val modified: Date,
        val tag: String?,
        val nuc: Boolean?,
        val last_inspection: Date?,
        val latest_version: Boolean?
)
