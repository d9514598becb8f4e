/*
 * Inspection sort options, each carrying the string resource id of its label.
 */
package app.enums

import com.supersonic.evvaria.R

enum class InspectionFilter(override val resourceId: Int) : LabeledEnum {
    NUMBER(R.string.sort_number), STRENGTH(R.string.sort_strength), PRIORITY(R.string.sort_priority)
}
