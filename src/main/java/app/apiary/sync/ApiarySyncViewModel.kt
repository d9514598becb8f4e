/*
 * Runs a full sync of user and apiary data and exposes its progress as a nullable state flow. The
 * state is null before any sync, SyncLoading while a run is going, and after that each state the
 * sync flow emits. startSync does nothing while the current state equals SyncLoading, so a new run
 * can start only once the flow has emitted some other state.
 */
package app.apiary.sync

import androidx.lifecycle.viewModelScope

import app.evvaria.dto.SyncState
import app.repository.ApiaryRepository
import app.repository.UserRepository
import app.sync.SyncRunner
import app.util.UserSession
import app.viewmodel.BaseViewModel

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ApiarySyncViewModel(
    private val userRepository: UserRepository,
    private val apiaryRepository: ApiaryRepository,
    val userManager: UserSession
) :
    BaseViewModel() {
    /**
     * Starts as null, meaning no sync has been run yet.
     */
    private val state = MutableStateFlow<SyncState?>(null)
    private val syncer = SyncRunner(userRepository, apiaryRepository)

    val stateFlow: StateFlow<SyncState?>
        get() = state.asStateFlow()

    override fun isSyncing() = state.value == SyncState.SyncLoading

    fun startSync() {
        if (!isSyncing()) {
            viewModelScope.launch {
                state.emit(SyncState.SyncLoading)
                val userId: String = userManager.getToken()
                // The session token is passed as the user id argument, and the sync work is handed
                // Dispatchers.IO.
                val syncAll: Flow<SyncState> = syncer.syncAll(true, userId, Dispatchers.IO)
                // Each emitted state is copied into state, so the last one stays visible after the
                // flow completes.
                syncAll.collect(object : FlowCollector<SyncState> {
                    override suspend fun emit(value: SyncState) {
                        state.emit(value)
                    }
                })
            }
        }
    }
}
