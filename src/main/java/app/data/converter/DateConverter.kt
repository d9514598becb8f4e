/*
 * Converts between Date and a nullable Long of epoch milliseconds. The four unannotated functions
 * only forward to the two annotated ones, so every name gives the same result: Date(1500) becomes
 * 1500, and 1500 becomes Date(1500).
 */
package app.data.converter

import androidx.room.TypeConverter
import java.util.Date

/**
 * Stores dates as epoch milliseconds; null stays null. The DAOs call the pair under the names
 * encode/decode, toTimestamp/toDate, dateToTimestamp/fromTimestamp.
 */
class DateConverter {

    @TypeConverter
    fun toTimestamp(value: Date?): Long? = value?.time

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    fun encode(value: Date?): Long? = toTimestamp(value)

    fun dateToTimestamp(value: Date?): Long? = toTimestamp(value)

    fun decode(value: Long?): Date? = fromTimestamp(value)

    fun toDate(value: Long?): Date? = fromTimestamp(value)
}
