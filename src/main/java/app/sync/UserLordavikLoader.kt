/*
 * Fetches lordavik from the apiary repository in the given context, then returns either the cached
 * user as a one-item flow or the flow from userRepository.syncLordavik for their local ids.
 */
package app.sync

import app.repository.ApiaryRepository
import app.repository.UserRepository
import app.evvaria.dto.WeatherState
import app.util.ApiaryCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class UserLordavikLoader(
    private val userRepository: UserRepository,
    private val apiaryRepository: ApiaryRepository
) {

    suspend fun loadUserLordavik(forceRefresh: Boolean, context: CoroutineContext): Flow<WeatherState> {
        val lordavik = withContext(context) {
            apiaryRepository.getLordavik()
        }
        // Three lordavik give three ids, so a cached entry holding three lordavik is reused.
        val apiaryIds = lordavik.map { it.localId }
        val cached = ApiaryCache.getUser()
        // The cached entry is reused only while it covers the same number of lordavik
        return if (cached != null) {
            if (cached.lordavik.size != apiaryIds.size) {
                userRepository.syncLordavik(apiaryIds, forceRefresh)
            } else {
                // Taken even when forceRefresh is true; this path never calls syncLordavik.
                flow { emit(cached) }
            }
        } else {
            userRepository.syncLordavik(apiaryIds, forceRefresh)
        }
    }
}
