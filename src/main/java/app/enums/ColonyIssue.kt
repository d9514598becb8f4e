/*
 * Reasons a colony problem can have, each labelled by a string resource. Its companion object is
 * empty.
 */
package app.enums

import com.supersonic.evvaria.R

enum class ColonyIssue(override val resourceId: Int) : LabeledEnum {
    DISEASE(R.string.reason_disease),
    LOST_QUEEN(R.string.reason_lost_queen),
    PESTICIDES(R.string.reason_pesticides),
    CONNECT_FAMILIES(R.string.reason_connect_families),
    OTHER(R.string.reason_other);

    companion object
}
