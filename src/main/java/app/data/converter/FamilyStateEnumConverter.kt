/*
 * Stores a HiveStatus column as the constant's name and decodes it by exact name lookup. A null
 * column gives null, and text naming no constant throws.
 */
package app.data.converter

import androidx.room.TypeConverter
import app.enums.HiveStatus

class FamilyStateEnumConverter {

    @TypeConverter
    fun encode(value: HiveStatus?): String? {
        return value?.name
    }

    @TypeConverter
    fun decode(value: String?): HiveStatus? {
        if (value == null) return null
        return enumValues<HiveStatus>().find {
            value == it.name
        } ?: throw UnsupportedOperationException("Unknown family state: $value")
    }
}
