/*
 * Gives the store list screen the active stores from ApiaryRepository, wrapped as a flow.
 */
package app.store2

import app.repository.ApiaryRepository
import app.repository.UserRepository
import com.supersonic.evvaria.mvp.model.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class StoreListInteractor(
    private val userRepository: UserRepository,
    private val apiaryRepository: ApiaryRepository
) {

    /** The active stores, read once on the given context; the flow replays that one list. */
    suspend fun fetchStoreList(context: CoroutineContext): Flow<List<Store>?> {
        // The read completes before the flow is returned. A failure therefore throws from
        // fetchStoreList itself, not while the flow is collected.
        val stores = withContext(context) { apiaryRepository.getStores() }
        return flow { emit(stores) }
    }
}
