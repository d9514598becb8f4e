/*
 * Defines the states that the store and product screens render: plain objects for moments without
 * data, and data classes for loaded content. Because ProductData extends ProductState, an
 * exhaustive when over ProductState must cover it as well as Loading, Saved and Fetched.
 */
package app.state

import com.supersonic.evvaria.mvp.model.Product
import com.supersonic.evvaria.mvp.model.Store

/** The store list before a load has delivered it. */
object StoreListIdle

/** The active stores; null when the load found none to give. */
data class StoreListDataState(val stores: List<Store>?)

/** A store screen while it reads or writes. */
object StoreLoading

/** A store was created or edited: the edit screen closes. */
object StoreIdle

/** A store and its products were deleted: back to the store list. */
object StoreSaved

/** The store being edited; null for a new one. */
data class StoreDataState(val store: Store?)

/** The product edit screen. */
sealed class ProductState {
    object Loading : ProductState()

    /** The product was stored: the screen closes. */
    object Saved : ProductState()

    /** The product was deleted: back to its store. */
    object Fetched : ProductState()
}

/** The product being edited; null for a new one. */
data class ProductData(val product: Product?) : ProductState()

/** The products of a store. */
sealed class ProductsLoading {
    object Idle : ProductsLoading()
}

/**
 * Extends ProductsLoading, so a when over it has two cases: Idle before the load, and this class
 * holding the store's products.
 */
data class ProductsData(val items: List<Product>) : ProductsLoading()
