/*
 * Room type converter that stores an ApiaryStatus as its constant name and turns it back. Null
 * stays null, and any text that matches no constant name exactly throws
 * UnsupportedOperationException.
 */
package app.data.converter

import androidx.room.TypeConverter
import app.enums.ApiaryStatus

class ApiaryStateConverter {

    @TypeConverter
    fun encode(value: ApiaryStatus?): String? {
        return value?.name
    }

    @TypeConverter
    fun decode(value: String?): ApiaryStatus? {
        if (value == null) return null
        return enumValues<ApiaryStatus>().find {
            value == it.name
        } ?: throw UnsupportedOperationException("Unknown apiary state: $value")
    }
}
