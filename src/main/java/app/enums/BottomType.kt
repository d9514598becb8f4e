/*
 * Hive bottom variants, each labelled by a string resource, with a lookup from a displayed label
 * back to its constant.
 */
package app.enums

import com.supersonic.evvaria.R
import android.content.Context

enum class BottomType(override val resourceId: Int) : LabeledEnum {
    LOW_SOLID(R.string.bottom_type_low_closed),
    LOW_SCREENED(R.string.bottom_type_low_open),
    HIGH_SOLID(R.string.bottom_type_high_closed),
    HIGH_SCREENED(R.string.bottom_type_high_open),
    OTHER(R.string.hive_feeding_oter);


    companion object {
        /**
         * Matches exactly against labels resolved in the context's locale. Text that matches no
         * label throws IllegalArgumentException.
         */
        fun fromString(context: Context, string: String): BottomType {
            values().forEach { type ->
                if (context.getString(type.resourceId) == string)
                    return type
            }
            throw IllegalArgumentException("Unknown bottom type:" + string)
        }
    }

}
