/*
 * Room converter for HiveModel that uses the constant name as the stored text. Null passes
 * through, and renaming a constant makes rows saved under the old name throw.
 */
package app.data.converter

import androidx.room.TypeConverter
import app.enums.HiveModel

class HiveTypeConverter {

    @TypeConverter
    fun encode(value: HiveModel?): String? {
        return value?.name
    }

    @TypeConverter
    fun decode(value: String?): HiveModel? {
        if (value == null) return null
        return enumValues<HiveModel>().find {
            value == it.name
        } ?: throw UnsupportedOperationException("Unknown hive type: $value")
    }
}
