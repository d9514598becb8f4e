package app.data.converter

import androidx.room.TypeConverter
import app.enums.QueenName

/**
 * Maps QueenName by constant name; values are non-null.
 */
class RaceConverter {

    @TypeConverter
    fun encode(value: QueenName?): String? {
        return value?.name
    }

    @TypeConverter
    fun decode(value: String?): QueenName? {
        if (value == null) return null
        // Exact match; an unknown name throws.
        return enumValues<QueenName>().find {
            value == it.name
        } ?: throw UnsupportedOperationException("Unknown race: $value")
    }
}
