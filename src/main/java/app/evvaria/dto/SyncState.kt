/*
 * Sealed result of a sync run: three stateless objects, plus Failure, which carries the thrown
 * exception.
 */
package app.evvaria.dto

/**
 * Progress of a full sync: Incomplete means every step ran but one of them did not finish its kind
 * (it may be run again), Failure that a step threw.
 */
sealed class SyncState {
    object SyncLoading : SyncState()
    object Success : SyncState()
    object Incomplete : SyncState()
    data class Failure(val error: Exception) : SyncState()
}
