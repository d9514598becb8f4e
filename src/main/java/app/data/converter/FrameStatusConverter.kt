/*
 * Writes a FrameStatus as its constant name and restores it by exact name match. A null column
 * yields null, and any unknown stored name throws UnsupportedOperationException.
 */
package app.data.converter

import androidx.room.TypeConverter
import app.enums.FrameStatus

class FrameStatusConverter {

    @TypeConverter
    fun encode(value: FrameStatus?): String? {
        return value?.name
    }

    @TypeConverter
    fun decode(value: String?): FrameStatus? {
        if (value == null) return null
        return enumValues<FrameStatus>().find {
            value == it.name
        } ?: throw UnsupportedOperationException("Unknown frame status: $value")
    }
}
