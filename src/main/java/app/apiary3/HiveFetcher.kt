/*
 * Loads one hive by id, on IO unless another context is passed, and returns a flow that emits it
 * once.
 */
package app.apiary3

import com.supersonic.evvaria.mvp.model.Hive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.repository.ApiaryRepository
import kotlin.coroutines.CoroutineContext

class HiveFetcher(private val apiaryRepository: ApiaryRepository) {

    suspend fun fetchHive(hiveId: String, context: CoroutineContext = Dispatchers.IO): Flow<Hive> {
        // The lookup runs at call time, not on collection.
        val hive = withContext(context) {
            apiaryRepository.getHive(hiveId);
        }
        return flow {
            emit(hive)
        }
    }
}
