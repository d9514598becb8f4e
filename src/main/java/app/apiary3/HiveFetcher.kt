package app.apiary3

import com.supersonic.evvaria.mvp.model.Hive
import e8.Z_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import repository.ApiaryRepository
import kotlin.coroutines.CoroutineContext

class HiveFetcher(private val apiaryRepository: ApiaryRepository) {

    /**
     * The hive is loaded once, when this suspends, not on collection; every collector of the
     * returned flow receives that same Hive.
     */
    suspend fun fetchHive(hiveId: String, context: CoroutineContext = Z_2.b()): Flow<Hive> {
        val hive = withContext(context) {
            apiaryRepository.getHive(hiveId);
        }
        return flow {
            emit(hive)
        }
    }
}
