package app.data.converter

import androidx.room.TypeConverter
import app.enums.Strength

/**
 * Maps Strength by constant name; values are non-null.
 */
class RaceTypeConverter {

    @TypeConverter
    fun encode(value: Strength?): String? {
        return value?.name
    }

    @TypeConverter
    fun decode(value: String?): Strength? {
        if (value == null) return null
        // Exact match; no match throws.
        return enumValues<Strength>().find {
            value == it.name
        } ?: throw UnsupportedOperationException("Unknown race: $value")
    }
}
