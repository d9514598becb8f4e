/*
 * Pairs one hive with one medicine record as an immutable value.
 */
package app.evvaria.dto

import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Medicine

data class HiveMedicine(
    val hive: Hive,
    val medicine: Medicine
)
