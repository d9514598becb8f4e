/*
 * Lists the units a feeding amount can be recorded in, each tied to a string resource for its
 * label. findByString maps a shown label back to its unit by comparing it with each resolved
 * string.
 */
package app.enums

import com.supersonic.evvaria.R
import android.content.Context

@Suppress("MagicNumber")
enum class FeedingUnit(override val resourceId: Int) : LabeledEnum {
    GRAM(R.string.unit_gram),
    KILOGRAM(R.string.unit_kilogram),
    POUND(R.string.unit_pound),
    MILLILITER(R.string.unit_milliliter),
    LITER(R.string.unit_liter),
    OUNCE(R.string.unit_ounce),
    QUANTITY(R.string.unit_quantity);

    companion object {
        fun findByString(context: Context, string: String): FeedingUnit {
            for (item in entries) {
                if (context.getString(item.resourceId) == string)
                    return item
            }

            throw IllegalArgumentException("Unknown unit type:$string")
        }
    }
}
