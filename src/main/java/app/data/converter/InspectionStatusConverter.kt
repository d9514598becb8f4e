/*
 * Room converter for InspectionStatus based on constant names. Parameters and results are
 * non-null, so no null passthrough exists, and an unmatched stored value throws on decode.
 */
package app.data.converter

import androidx.room.TypeConverter
import app.enums.InspectionStatus

class InspectionStatusConverter {

    @TypeConverter
    fun encode(value: InspectionStatus): String {
        return value.name
    }

    @TypeConverter
    fun decode(value: String): InspectionStatus {
        return enumValues<InspectionStatus>().find {
            value == it.name
        } ?: throw UnsupportedOperationException("Unknown inspection status: $value")
    }
}
