package app.data.converter

import androidx.room.TypeConverter
import app.enums.FeedingUnit

/**
 * Nullable mapping for FeedingUnit; null is stored as SQL NULL.
 */
class UnitConverter {

    @TypeConverter
    fun encode(value: FeedingUnit?): String? {
        return value?.name
    }

    @TypeConverter
    fun decode(value: String?): FeedingUnit? {
        // Null returns early, so only unknown non-null names throw.
        if (value == null) {
            return null
        }
        return enumValues<FeedingUnit>().find {
            value == it.name
        } ?: throw UnsupportedOperationException("Unknown unit: $value")
    }
}
