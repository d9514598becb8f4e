package app.data.converter

import androidx.room.TypeConverter
import app.enums.QueenSource

/**
 * Persists QueenSource by constant name; values are non-null.
 */
class QueenSourceConverter {

    @TypeConverter
    fun encode(value: QueenSource?): String? {
        return value?.name
    }

    @TypeConverter
    fun decode(value: String?): QueenSource? {
        if (value == null) return null
        // An unknown name throws instead of defaulting.
        return enumValues<QueenSource>().find {
            value == it.name
        } ?: throw UnsupportedOperationException("Unknown queen source: $value")
    }
}
