/*
 * Five grades ordered from VERY_WEAK to VERY_STRONG, each labelled by a string resource, with a
 * lookup from a displayed label back to its constant.
 */
package app.enums

import com.supersonic.evvaria.R
import android.content.Context

enum class Strength(override val resourceId: Int) : LabeledEnum {
    VERY_WEAK(R.string.strength_very_weak),
    WEAK(R.string.strength_weak),
    NORMAL(R.string.strength_normal),
    STRONG(R.string.strength_strong),
    VERY_STRONG(R.string.strength_very_strong);


    companion object {
        /**
         * Unlike most lookups here, the exception message leaves out the unmatched text.
         */
        fun fromString(context: Context, string: String): Strength {
            values().forEach { type ->
                if (context.getString(type.resourceId) == string)
                    return type
            }
            throw IllegalArgumentException("Unknown strength type")
        }
    }
}
