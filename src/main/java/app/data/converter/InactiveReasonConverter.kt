/*
 * Converts a ColonyIssue to its constant name and back for Room. A null column decodes to null,
 * and stored text that matches no constant exactly, with case counting, throws
 * UnsupportedOperationException.
 */
package app.data.converter

import androidx.room.TypeConverter
import app.enums.ColonyIssue

class InactiveReasonConverter {

    @TypeConverter
    fun encode(value: ColonyIssue?): String? {
        return value?.name
    }

    @TypeConverter
    fun decode(value: String?): ColonyIssue? {
        if (value == null) {
            return null
        }
        return enumValues<ColonyIssue>().find {
            value == it.name
        } ?: throw UnsupportedOperationException("Unknown inactive reaseon: $value")
    }
}
