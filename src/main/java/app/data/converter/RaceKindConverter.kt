package app.data.converter

import androidx.room.TypeConverter
import app.enums.Temperament

/**
 * Maps Temperament by constant name; values are non-null.
 */
class RaceKindConverter {

    @TypeConverter
    fun encode(value: Temperament?): String? {
        return value?.name
    }

    @TypeConverter
    fun decode(value: String?): Temperament? {
        if (value == null) return null
        // An unknown stored name throws on read.
        return enumValues<Temperament>().find {
            value == it.name
        } ?: throw UnsupportedOperationException("Unknown race: $value")
    }
}
