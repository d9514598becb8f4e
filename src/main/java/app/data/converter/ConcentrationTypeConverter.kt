/*
 * Room stores a Concentration as its constant name. When reading, the stored text must equal a
 * current constant name exactly, with case counting, or decode throws
 * UnsupportedOperationException; a null column passes through as null.
 */
package app.data.converter

import androidx.room.TypeConverter
import app.enums.Concentration

class ConcentrationTypeConverter {

    @TypeConverter
    fun encode(value: Concentration?): String? {
        return value?.name
    }

    @TypeConverter
    fun decode(value: String?): Concentration? {
        if (value == null) {
            return null
        }
        return enumValues<Concentration>().find {
            value == it.name
        } ?: throw UnsupportedOperationException("Unknown concetration type: $value")
    }
}
