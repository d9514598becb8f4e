/*
 * Groups a hive with its family, optional queen and optional frames; hasChanged is a mutable flag
 * that starts false.
 */
package app.evvaria.dto

import com.supersonic.evvaria.mvp.model.Family
import com.supersonic.evvaria.mvp.model.Frame
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Queen

data class HiveFamilyQueen(
    val hive: Hive,
    private val queen: Queen?,
    val family: Family,
    val frames: List<Frame>?,
    var hasChanged: Boolean = false
)
