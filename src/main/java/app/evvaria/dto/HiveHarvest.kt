/*
 * Pairs one hive with one harvest record as an immutable value.
 */
package app.evvaria.dto

import com.supersonic.evvaria.mvp.model.Harvest
import com.supersonic.evvaria.mvp.model.Hive

data class HiveHarvest(
    val hive: Hive,
    val harvest: Harvest)
