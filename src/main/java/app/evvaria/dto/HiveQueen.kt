/*
 * Links a hive to a nullable queen list; exchange stays outside equals and copy.
 */
package app.evvaria.dto

import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.Queen

data class HiveQueen(
    val hive: Hive,
    val queens: List<Queen>?) {
        var exchange: Boolean = false
}
