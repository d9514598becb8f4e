/*
 * Stores a HoneyType as its constant name. Both directions are non-null, so there is no null
 * passthrough, and text naming no constant throws UnsupportedOperationException.
 */
package app.data.converter

import androidx.room.TypeConverter
import app.enums.HoneyType

class HoneyTypeConverter {

    @TypeConverter
    fun encode(value: HoneyType): String {
        return value.name
    }

    @TypeConverter
    fun decode(value: String): HoneyType {
        return enumValues<HoneyType>().find {
            value == it.name
        } ?: throw UnsupportedOperationException("Unknown honey type: $value")
    }
}
