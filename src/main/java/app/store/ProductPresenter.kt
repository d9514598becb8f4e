/*
 * Turns a ProductModel into saves, updates and deletes through ProductSyncService, and reports
 * progress as ProductState values on one shared StateFlow. fetchProduct loads a product by code
 * into ProductData. updateProduct then reads that state: it copies the loaded product with the
 * model's fields and persists it, or builds a new product when the loaded value was null. Each
 * operation first emits Loading, then emits Saved, Fetched or ProductData for every value its flow
 * emits. Callers therefore watch productFlow instead of return values.
 */
package app.store

import androidx.lifecycle.viewModelScope
import app.enums.ProductStatus
import app.model.ProductModel
import app.repository.ApiaryRepository
import app.repository.UserRepository
import app.state.ProductData
import app.state.ProductState
import app.store2.ProductSyncService
import logging.Logger
import app.util.UserSession
import app.viewmodel.BaseViewModel
import com.supersonic.evvaria.mvp.model.Product
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProductPresenter(
    private val userRepository: UserRepository,
    private val apiaryRepository: ApiaryRepository,
    private val userManager: UserSession
) : BaseViewModel() {
    /**
     * Built here from the constructor's repositories, so every operation in this presenter goes
     * through this one instance.
     */
    private val productStore = ProductSyncService(userRepository, apiaryRepository)
    /**
     * A getter rather than a stored value, so productState is read only on access and being
     * declared below causes no initialisation-order problem.
     */
    val productFlow : StateFlow<ProductState>
        get() = productState.asStateFlow()
    /**
     * Starts as Loading, so updateProduct fails its cast until a fetch has produced ProductData.
     */
    private val productState = MutableStateFlow<ProductState>(ProductState.Loading)
    private fun saveProduct(productModel: ProductModel) {
        // A new product always gets ACTIVE status whatever the model holds, and created and
        // modified both get the current time.
        val product = Product(name = productModel.name,
            note = productModel.note,
            currency = productModel.currency,
            quantity = productModel.quantity,
            unit = productModel.feedingUnit,
            value = productModel.capacity,
            category = productModel.category,
            price = productModel.price,
            storeId = productModel.storeId,
            codename = productModel.codename,
            localId = productModel.localId,
            status = ProductStatus.ACTIVE,
            created = Date(),
            modified = Date()
        )

        viewModelScope.launch {
            productState.emit(ProductState.Loading)
            // The collected value is ignored; each emission only moves the state to Saved, so a
            // flow that emits twice sets Saved twice.
            productStore.observeProduct(product, Dispatchers.IO).collect(object: FlowCollector<Product?> {
                override suspend fun emit(value: Product?) {
                    Logger.log("Emitted product to db " + Thread.currentThread().name)
                    productState.emit(ProductState.Saved)
                }
            })
        }
    }
    private fun persistProduct(product: Product) {
        viewModelScope.launch {
            productState.emit(ProductState.Loading)
            // Only modified is refreshed, so created stays as it was on the fetched product.
            val updatedProduct = product.copy(modified = Date())
            productStore.saveProduct(updatedProduct, Dispatchers.IO).collect(object: FlowCollector<Product?> {
                override suspend fun emit(value: Product?) {
                    productState.emit(ProductState.Saved)
                }
            })
        }
    }
    fun removeProduct(productId: String) {
        viewModelScope.launch {
            productState.emit(ProductState.Loading)
            productStore.findProductByCode(productId, Dispatchers.Default).collect(object : FlowCollector<Product?> {
                override suspend fun emit(value: Product?) {
                    value?.let {
                        // A null result means no product matched the code, and nothing is deleted.
                        productStore.deleteProduct(it)
                    }
                    // Fetched is emitted for every value, including null, so it does not show
                    // whether a delete happened.
                    productState.emit(ProductState.Fetched)
                }
            })
        }
    }
    fun fetchProduct(productId: String) {
        viewModelScope.launch {
            productState.emit(ProductState.Loading)
            productStore.findProductByCode(productId, Dispatchers.Default).collect(object : FlowCollector<Product?> {
                override suspend fun emit(value: Product?) {
                    // The value may be null when nothing matched, and updateProduct then takes the
                    // create path.
                    productState.emit(ProductData(value))
                }
            })
        }
    }

    fun updateProduct(productModel: ProductModel) {
        // Throws ClassCastException unless the last state is ProductData, so fetchProduct must
        // have emitted before this is called; any other state, including Loading, fails here.
        val currentProduct = productFlow.value as ProductData
        // edit the loaded product, or create a new one when none is loaded
        currentProduct.product?.let {
            // Unlike saveProduct, the status here comes from the model, and created and the other
            // unlisted fields keep their fetched values.
            persistProduct(it.copy(
                name = productModel.name,
                note = productModel.note,
                currency = productModel.currency,
                quantity = productModel.quantity,
                unit = productModel.feedingUnit,
                value = productModel.capacity,
                category = productModel.category,
                price = productModel.price,
                storeId = productModel.storeId,
                codename = productModel.codename,
                localId = productModel.localId,
                status = productModel.status,
            ))
        } ?: run {
            // Reached when the loaded ProductData holds null. The new product is built only from
            // the model and is marked ACTIVE.
            saveProduct(productModel)
        }
    }

}
