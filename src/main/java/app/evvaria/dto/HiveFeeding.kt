/*
 * Pairs one hive with one feeding record as an immutable value.
 */
package app.evvaria.dto

import com.supersonic.evvaria.mvp.model.Feeding
import com.supersonic.evvaria.mvp.model.Hive

data class HiveFeeding(
    val hive: Hive,
    val feeding: Feeding)
