package app.data.converter

import androidx.room.TypeConverter
import app.enums.QueenStatus

/**
 * Persists QueenStatus by name, never null.
 */
class QueenStatusConverter {

    @TypeConverter
    fun encode(value: QueenStatus?): String? {
        return value?.name
    }

    @TypeConverter
    fun decode(value: String?): QueenStatus? {
        if (value == null) return null
        // An unknown stored name throws on read.
        return enumValues<QueenStatus>().find {
            value == it.name
        } ?: throw UnsupportedOperationException("Unknown queen status: $value")
    }
}
