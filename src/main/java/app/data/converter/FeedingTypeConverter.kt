/*
 * Converts a HiveType to and from its constant name for Room. Null maps to null, and a stored name
 * that matches no constant throws UnsupportedOperationException.
 */
package app.data.converter

import androidx.room.TypeConverter
import app.enums.HiveType

class FeedingTypeConverter {

    @TypeConverter
    fun encode(value: HiveType?): String? {
        return value?.name
    }

    @TypeConverter
    fun decode(value: String?): HiveType? {
        if (value == null) return null
        return enumValues<HiveType>().find {
            value == it.name
        } ?: throw UnsupportedOperationException("Unknown feeding type: $value")
    }
}
