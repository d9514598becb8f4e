/*
 * Lists the bee races a queen can be recorded as, each tied to a string resource for its label,
 * with OTHER as a catch-all. findByString turns a displayed label back into its race. It compares
 * the label with each resolved string in declaration order and throws IllegalArgumentException
 * when none matches exactly.
 */
package app.enums

import com.supersonic.evvaria.R
import android.content.Context

@Suppress("MagicNumber")
enum class QueenName(override val resourceId: Int) : LabeledEnum {
    BUCKFAST(R.string.bee_race_buckfast),
    ITALIAN(R.string.bee_race_italian),
    CARNIOLAN(R.string.bee_race_carniolan),
    CAUCASIAN(R.string.bee_race_caucasian),
    CENTRAL_EUROPEAN(R.string.bee_race_central_european),
    IBERIAN(R.string.bee_race_iberian),
    PERSIAN(R.string.bee_race_persian),
    GREEK(R.string.bee_race_greek),
    EASTERN(R.string.bee_race_eastern),
    ANATOLIAN(R.string.bee_race_anatolian),
    OTHER(R.string.label_other);


    companion object {
        fun findByString(context: Context, string: String): QueenName {
            for (item in QueenName.entries) {
                if (context.getString(item.resourceId) == string)
                    return item
            }

            throw IllegalArgumentException("Unknown race type:$string")
        }
    }
}
