/*
 * Product categories, harvest or feed, each with its label's string resource.
 */
package app.enums

import com.supersonic.evvaria.R

enum class ProductCategory(override val resourceId: Int) : LabeledEnum {
    HARVEST(R.string.product_category_harvest),
    FEED(R.string.product_category_feed)
}
