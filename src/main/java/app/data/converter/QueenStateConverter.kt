package app.data.converter

import androidx.room.TypeConverter
import app.enums.QueenState

/**
 * Persists QueenState by constant name; renaming breaks stored rows.
 */
class QueenStateConverter {

    @TypeConverter
    fun encode(value: QueenState?): String? {
        return value?.name
    }

    @TypeConverter
    fun decode(value: String?): QueenState? {
        if (value == null) return null
        // Exact match only; an unmatched value throws.
        return enumValues<QueenState>().find {
            value == it.name
        } ?: throw UnsupportedOperationException("Unknown queen state: $value")
    }
}
