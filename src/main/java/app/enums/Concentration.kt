/*
 * Concentration options, each labelled by a string resource, with a lookup from a displayed label
 * back to its constant.
 */
package app.enums

import com.supersonic.evvaria.R
import android.content.Context

enum class Concentration(override val resourceId: Int) : LabeledEnum {
    ONE2ONE(R.string.concentration_1to1),
    ONE2TWO(R.string.concentration_1to2),
    THREE2TWO(R.string.concentration_2to3),
    OTHER(R.string.hive_feeding_oter);

    companion object {
        /**
         * Returns the first constant whose label in the context's locale equals the text exactly,
         * and otherwise throws IllegalArgumentException.
         */
        fun fromString(context: Context, string: String): Concentration {
            values().forEach { type ->
                if (context.getString(type.resourceId) == string)
                    return type
            }
            throw IllegalArgumentException("Unknown concetration type:" + string)
        }
    }
}
