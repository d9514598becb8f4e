/*
 * Stores a ProductCategory as its constant name and reads it back by scanning every constant, so
 * renaming or removing a constant makes rows saved under the old name fail to load.
 */
package app.data.converter

import androidx.room.TypeConverter
import app.enums.ProductCategory

/**
 * Persists ProductCategory by constant name; values are never null.
 */
class ProductCategoryConverter {

    @TypeConverter
    fun encode(value: ProductCategory): String {
        return value.name
    }

    @TypeConverter
    fun decode(value: String): ProductCategory {
        // Exact match; an unknown name throws on read.
        return enumValues<ProductCategory>().find {
            value == it.name
        } ?: throw UnsupportedOperationException("Unknown product category: $value")
    }
}
