/*
 * Maps a Disease to its constant name and back for Room. Null passes through, and an unmatched
 * stored name throws UnsupportedOperationException.
 */
package app.data.converter

import androidx.room.TypeConverter
import app.enums.Disease

class DiseaseConverter {

    @TypeConverter
    fun encode(value: Disease?): String? {
        return value?.name
    }

    @TypeConverter
    fun decode(value: String?): Disease? {
        if (value == null) return null
        return enumValues<Disease>().find {
            value == it.name
        } ?: throw UnsupportedOperationException("Unknown disease: $value")
    }
}
