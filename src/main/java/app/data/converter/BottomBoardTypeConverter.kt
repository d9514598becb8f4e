/*
 * Converts a BottomType to its constant name for a Room column and back. A null column yields
 * null, and text that matches no constant name exactly throws when the row is read.
 */
package app.data.converter

import androidx.room.TypeConverter
import app.enums.BottomType

class BottomBoardTypeConverter {

    @TypeConverter
    fun encode(value: BottomType?): String? {
        return value?.name
    }

    @TypeConverter
    fun decode(value: String?): BottomType? {
        if (value == null) {
            return null
        }
        return enumValues<BottomType>().find {
            value == it.name
        } ?: throw UnsupportedOperationException("Unknown bottom board type: $value")
    }
}
