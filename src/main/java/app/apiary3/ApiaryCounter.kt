/*
 * Runs one repository query on a caller-chosen context and wraps its integer result in a flow that
 * emits it once.
 */
package app.apiary3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.repository.ApiaryRepository
import kotlin.coroutines.CoroutineContext

class  ApiaryCounter(
        private val apiaryRepository: ApiaryRepository
) {

    suspend fun countLordavik(context: CoroutineContext): Flow<Int> {
        // The query runs when this method is called, not when the flow is collected.
        val count = withContext(context) { apiaryRepository.hasHives() }
        return flow<Int> {
            emit(count)
        }
    }
}
