package app.apiary2

import com.supersonic.evvaria.mvp.model.Apiary
import e8.Z_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import repository.ApiaryRepository

class ApiaryDetailFetcher(private val apiaryRepository: ApiaryRepository) {
    suspend fun fetchApiaryDetails(apiaryId: String, bgDispatcher: CoroutineContext = Z_2.b()): Flow<Apiary> {
        // The apiary is fetched eagerly, before the flow is returned. Each collection emits that
        // same instance and does not query the repository again.
        val apiary = withContext(bgDispatcher) {
            apiaryRepository.getApiary(apiaryId)
        }
        return flow {
            emit(apiary)
        }
    }
}
