/*
 * Room converter for FamilyStatus that writes the constant name and reads it back by exact match.
 * Null stays null, and an unknown stored name throws.
 */
package app.data.converter

import androidx.room.TypeConverter
import app.enums.FamilyStatus

class FamilyStateConverter {

    @TypeConverter
    fun encode(value: FamilyStatus?): String? {
        return value?.name
    }

    @TypeConverter
    fun decode(value: String?): FamilyStatus? {
        if (value == null) return null
        return enumValues<FamilyStatus>().find {
            value == it.name
        } ?: throw UnsupportedOperationException("Unknown family state: $value")
    }
}
