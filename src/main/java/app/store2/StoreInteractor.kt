/*
 * Saves, looks up, updates and soft-deletes stores through the apiary repository. Each method
 * first does its repository work inside withContext on the given context. It then wraps the
 * finished result in a flow that emits it once. Deletion also marks each of the store's products
 * as deleted.
 */
package app.store2

import com.supersonic.evvaria.mvp.model.Store
import kotlinx.coroutines.Dispatchers
import app.enums.ProductStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.repository.ApiaryRepository
import app.repository.UserRepository
import java.util.Date
import kotlin.coroutines.CoroutineContext

class StoreInteractor(
    private val userRepository: UserRepository,
    private val apiaryRepository: ApiaryRepository
) {

    suspend fun saveStore(store: Store, context: CoroutineContext): Flow<Store> {
        val savedStore = withContext(context) { apiaryRepository.saveStore(store) }
        return flow { emit(savedStore) }
    }

    // Marks every product of the store as deleted, then the store itself
    suspend fun deleteStoreWithProducts(store: Store, context: CoroutineContext = Dispatchers.Default): Flow<Unit> {
        withContext(context) {
            val products = apiaryRepository.getProductsByStoreId(store.localId)
            products.forEach { product ->
                product.copy(
                    status = ProductStatus.DELETED,
                    modified = Date()
                ).let {
                    // Each product is copied with DELETED status and its own fresh modified time,
                    // and only that copy is written back.
                    apiaryRepository.updateProduct(it)
                }
            }
            // The store is updated only after every product update has returned; if one throws,
            // withContext rethrows and the store keeps its status.
            store.copy(status = ProductStatus.DELETED, modified = Date()).let {
                apiaryRepository.updateStore(it)
            }
        }
        // By the time this flow exists all updates have finished, so collecting it only signals
        // completion.
        return flow { emit(Unit) }
    }

    suspend fun observeStoreById(localId: String, context: CoroutineContext): Flow<Store?> {
        // A null result, when no store matches, is emitted as is rather than treated as an error.
        val foundStore = withContext(context) { apiaryRepository.getStore(localId) }
        return flow { emit(foundStore) }
    }

    suspend fun updateStore(store: Store, context: CoroutineContext): Flow<Store> {
        val updatedStore = withContext(context) { apiaryRepository.updateStore(store) }
        return flow { emit(updatedStore) }
    }
}
