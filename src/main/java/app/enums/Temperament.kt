/*
 * Three temperament grades from GENTLE to AGGRESSIVE, each labelled by a string resource, with a
 * lookup from a displayed label back to its constant.
 */
package app.enums

import com.supersonic.evvaria.R
import android.content.Context

enum class Temperament(override val resourceId: Int) : LabeledEnum {
    GENTLE(R.string.bee_itch_type_small),
    REGULAR(R.string.temperament_medium),
    AGGRESSIVE(R.string.temperament_aggressive);


    companion object {
        /**
         * As in Strength's lookup, the exception message leaves out the unmatched text.
         */
        fun fromString(context: Context, string: String): Temperament {
            values().forEach { type ->
                if (context.getString(type.resourceId) == string)
                    return type
            }
            throw IllegalArgumentException("Unknown temperament type")
        }
    }
}
