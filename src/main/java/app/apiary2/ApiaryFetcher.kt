/*
 * Runs the repository lookup for one apiary on the given context, discards the result, and returns
 * a flow that emits Unit once.
 */
package app.apiary2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.repository.ApiaryRepository

class ApiaryFetcher(private val apiaryRepository: ApiaryRepository) {
    suspend fun fetchApiary(apiaryId: String, bgDispatcher: CoroutineContext): Flow<Unit> {
        // Any exception from the lookup is thrown here, before the flow exists.
        withContext(bgDispatcher) {
            apiaryRepository.getApiary(apiaryId)
        }
        return flow {
            emit(Unit)
        }
    }
}
