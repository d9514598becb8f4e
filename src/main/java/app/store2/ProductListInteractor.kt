/*
 * Loads one store's products through the apiary repository on the context the caller picks. It
 * then returns them as a flow that emits that single list once.
 */
package app.store2

import com.supersonic.evvaria.mvp.model.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.repository.ApiaryRepository
import app.repository.UserRepository
import kotlin.coroutines.CoroutineContext

class ProductListInteractor(
    private val userRepository: UserRepository,
    private val apiaryRepository: ApiaryRepository
) {

    suspend fun observeProducts(localId: String, context: CoroutineContext): Flow<List<Product>> {
        // The query runs eagerly, before anyone collects the flow, so the flow only replays this
        // list and never reflects later product changes.
        val products = withContext(context) { apiaryRepository.getProductsByStoreId(localId) }
        return flow { emit(products) }
    }
}
