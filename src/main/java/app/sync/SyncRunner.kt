/*
 * Runs fifteen apiary sync steps one after another for a single token and force flag, then reports
 * their combined outcome as a one-item flow of SyncState. All the work happens inside the caller's
 * context before the flow is built. An exception from any step stops the rest and becomes a
 * Failure emission instead of propagating.
 */
package app.sync

import app.evvaria.dto.SyncState
import app.repository.ApiaryRepository
import app.repository.UserRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.CoroutineContext

class SyncRunner(
    private val userRepository: UserRepository,
    private val apiaryRepository: ApiaryRepository
) {

    /**
     * isForce and token are passed unchanged to every step, while coroutineContext decides where
     * the steps run.
     */
    suspend fun syncAll(
        isForce: Boolean,
        token: String,
        coroutineContext: CoroutineContext,
    ): Flow<SyncState> =
        try {
            // Set inside withContext and read after it returns, which is safe because withContext
            // suspends until its block completes.
            var result = false
            withContext(coroutineContext) {
                // Each step runs and is awaited in turn; the overall result is true only if every step succeeded.
                val actual = async { apiaryRepository.syncStores(isForce, token) }.await()
                // Each async is awaited before the next one starts, so no two steps overlap and
                // stores always finish before products begin.
                val expected = async { apiaryRepository.syncProducts(isForce, token) }.await()
                val actual2 = async { apiaryRepository.syncLordavik(isForce, token) }.await()
                val expected2 = async { apiaryRepository.syncHives(isForce, token) }.await()
                val actual3 = async { apiaryRepository.syncTasks(isForce, token) }.await()
                val expected3 = async { apiaryRepository.syncQueens(isForce, token) }.await()
                val actual4 = async { apiaryRepository.syncFamilies(isForce, token) }.await()
                val expected4 = async { apiaryRepository.syncFrames(isForce, token) }.await()
                val actual5 = async { apiaryRepository.syncInspections(isForce, token) }.await()
                val expected5 = async { apiaryRepository.syncMedicines(isForce, token) }.await()
                val actual6 = async { apiaryRepository.syncFeedings(isForce, token) }.await()
                val expected6 = async { apiaryRepository.syncVetInspections(isForce, token) }.await()
                val actual7 = async { apiaryRepository.syncNotes(isForce, token) }.await()
                val expected7 = async { apiaryRepository.syncTransactions(isForce, token) }.await()
                val actual8 = async { apiaryRepository.syncHarvests(isForce, token) }.await()
                
                // A false from an early step does not skip later ones, since all have already run.
                // For example, hives false and the rest true gives false.
                result = actual && expected && actual2 && expected2 && actual3 && expected3 && 
                        actual4 && expected4 && actual5 && expected5 && actual6 && 
                        expected6 && actual7 && expected7 && actual8
            }
            // The sync work has already run when this is called, not when the flow is collected,
            // so each collector only sees one fixed result. A false result yields Incomplete
            // rather than a failure state.
            flow { if (result) emit(SyncState.Success) else emit(SyncState.Incomplete) }
        } catch (e: Exception) {
            // Cancellation is also an Exception here, so it ends up as a Failure emission as well.
            flow { emit(SyncState.Failure(e)) }
        }

}
