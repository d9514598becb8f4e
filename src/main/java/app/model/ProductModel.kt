package app.model

import app.enums.FeedingUnit
import app.enums.ProductCategory
import app.enums.ProductStatus
import app.util.AuditIds
import com.supersonic.evvaria.mvp.model.Product

/** The product form's values: a new product of the store, or the edit of a stored one. */
data class ProductModel(
    val storeId: String,
    val localId: String = AuditIds.randomId(),
    val name: String = "",
    val category: ProductCategory = ProductCategory.HARVEST,
    val feedingUnit: FeedingUnit? = null,
    val capacity: Double? = null,
    val quantity: Int = 0,
    val price: Double? = null,
    val currency: String? = null,
    val note: String? = null,
    val codename: String? = null,
    val status: ProductStatus = ProductStatus.ACTIVE
)

/** The form's values taken from a stored product. */
fun fillFromProduct(productModel: ProductModel, product: Product): ProductModel = productModel.copy(
    storeId = product.storeId,
    localId = product.localId,
    name = product.name,
    category = product.category,
    feedingUnit = product.unit,
    capacity = product.value,
    quantity = product.quantity,
    price = product.price,
    currency = product.currency,
    note = product.note,
    codename = product.codename,
    status = product.status
)
