/*
 * Room converter for ProductStatus using the constant name. Both methods take and return non-null
 * types, so there is no null passthrough, and unknown text throws.
 */
package app.data.converter

import androidx.room.TypeConverter
import app.enums.ProductStatus

class FrameStatusCodeConverter {

    @TypeConverter
    fun encode(value: ProductStatus): String {
        return value.name
    }

    @TypeConverter
    fun decode(value: String): ProductStatus{
        return enumValues<ProductStatus>().find {
            value == it.name
        } ?: throw UnsupportedOperationException("Unknown frame status: $value")
    }
}
