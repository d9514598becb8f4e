/*
 * Calls userRepository.loadSessions inside the given context and returns its flow; collecting that
 * flow later does not run in that context.
 */
package app.sync

import app.evvaria.dto.DeviceState
import app.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class UserLoader(private val userRepository: UserRepository) {

    suspend fun loadUser(ioCoroutineContext: CoroutineContext): Flow<DeviceState> =
        withContext(ioCoroutineContext) {
            userRepository.loadSessions()
        }
}
