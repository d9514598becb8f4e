/*
 * Loads one apiary from the repository on a background context, then returns a flow that emits
 * that loaded value once to each collector.
 */
package app.apiary2

import com.supersonic.evvaria.mvp.model.Apiary
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.repository.ApiaryRepository

class ApiaryDetailFetcher(private val apiaryRepository: ApiaryRepository) {
    suspend fun fetchApiaryDetails(apiaryId: String, bgDispatcher: CoroutineContext = Dispatchers.IO): Flow<Apiary> {
        // The repository lookup runs when this function is called, not when the flow is collected,
        // so collecting never repeats it.
        val apiary = withContext(bgDispatcher) {
            apiaryRepository.getApiary(apiaryId)
        }
        return flow {
            emit(apiary)
        }
    }
}
