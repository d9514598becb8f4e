/*
 * Six options from SYRUP to OTHER, each labelled by a string resource, with a lookup from a
 * displayed label back to its constant.
 */
package app.enums

import com.supersonic.evvaria.R
import android.content.Context

enum class HiveType(override val resourceId: Int) : LabeledEnum {
    SYRUP(R.string.hive_type_syrup),
    PERGA(R.string.hive_type_perga),
    INVERT(R.string.hive_type_invert),
    CANDY_BOARD(R.string.hive_type_candy_board),
    PATTY(R.string.hive_type_patty),
    OTHER(R.string.hive_feeding_oter);


    companion object {
        /**
         * Matches exactly against the label in the context's locale. No match throws
         * IllegalArgumentException with the same message text as HiveModel's lookup.
         */
        fun fromString(context: Context, string: String): HiveType {
            values().forEach { type ->
                if (context.getString(type.resourceId) == string)
                    return type
            }
            throw IllegalArgumentException("Unknown hive type:" + string)
        }
    }
}
