package app.store2

import app.enums.ProductStatus
import com.supersonic.evvaria.mvp.model.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import app.repository.ApiaryRepository
import app.repository.UserRepository
import java.util.Date
import kotlin.coroutines.CoroutineContext

/**
 * Service class that runs product operations on the apiary repository and returns the results as flows.
 *
 * @property userRepository Repository containing the user data
 * @property apiaryRepository Repository containing the apiary(store) data
 *
 */
class ProductSyncService(
    private val userRepository: UserRepository,
    private val apiaryRepository: ApiaryRepository,
) {

    /**
     * Returns a Flow with the product found by the code.
     *
     * @param code String with the code of the product
     * @param context Context where the linked state should be run
     *
     * @return Flow containing the completed products data
     */
    suspend fun findProductByCode(
        code: String,
        context: CoroutineContext
    ): Flow<Product?> {
        // The lookup runs eagerly in the given context when this function is called. The flow only
        // replays the result it already holds, so collecting it twice does not query again.
        val product = withContext(context) {
            return@withContext apiaryRepository.findProductById(code)
        }
        return flow { emit(product) }
    }

    /**
     * Returns a flow containing the product loaded from the repository.
     *
     * @param product Product to load
     * @param context Context where the linked state should be run
     *
     * @return Flow containing the completed products data
     */
    suspend fun observeProduct(
        product: Product,
        context: CoroutineContext
    ): Flow<Product> {
        // A single fetch, not a live subscription. Later changes to the product are not emitted.
        val p = withContext(context) {
            return@withContext apiaryRepository.saveProduct(product)
        }
        return flow { emit(p) }
    }

    /**
     * Saves the product and returns a flow containing the saved product.
     *
     * @param product Product to save
     * @param context Context where the linked state should be run
     *
     * @return Flow containing the completed products data
     */
    suspend fun saveProduct(
        product: Product,
        context: CoroutineContext
    ): Flow<Product> {
        // The flow emits the value returned by the repository, not the argument. The product is
        // one already stored, so it goes to the server as a modification.
        val p = withContext(context) {
            return@withContext apiaryRepository.updateProduct(product)
        }
        return flow { emit(p) }
    }

    /**
     * Marks the product as deleted, saves it and returns a flow emitting once when done.
     *
     * @param product Product to delete
     * @param context Context where the linked state should be run
     *
     * @return Flow emitting Unit after the product was saved
     */
    suspend fun deleteProduct(
        product: Product,
        context: CoroutineContext = Dispatchers.Default
    ): Flow<Unit> {
        // The write is soft: a copy with status DELETED and a fresh modified date is saved, so the
        // record stays in the repository and only its status changes. The passed product is left
        // as it was.
        withContext(context) {
            return@withContext apiaryRepository
                .updateProduct(
                    product.copy(
                        status = ProductStatus.DELETED,
                        modified = Date()
                    )
                )
        }
        // The returned flow only signals completion. The save has already finished before this
        // line, so collecting it late or never does not undo or delay the delete.
        return flow { emit(Unit) }
    }
}
