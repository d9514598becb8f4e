/*
 * Turns flows from four repository-backed helpers into one observable loading state. Each public
 * refresh or update launches a coroutine in viewModelScope, emits Idle first, then collects a
 * helper flow run on Dispatchers.IO and maps every emission to a LoadingState. All launches write
 * the same MutableStateFlow, so overlapping calls interleave and the latest emission wins.
 */
package app.apiary

import androidx.lifecycle.viewModelScope
import app.apiary.state.LoadingState
import app.apiary2.ApiaryDetailFetcher
import app.apiary2.ApiaryFetcher
import app.apiary3.ApiaryCounter
import app.apiary3.HiveSyncer
import app.repository.ApiaryRepository
import app.util.CsvSupport
import app.util.UserSession
import app.viewmodel.BaseViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ApiaryViewModel(
    private val apiaryRepository: ApiaryRepository,
    private val userManager: UserSession
) : BaseViewModel() {
    /**
     * The four helpers share one repository instance; their field names do not match their types,
     * so go by the constructor called.
     */
    private val hiveFetcher = ApiaryFetcher(apiaryRepository)
    private val apiaryUpdater = ApiaryDetailFetcher(apiaryRepository)
    private val hiveUpdater = HiveSyncer(apiaryRepository)
    private val apiaryFetcher = ApiaryCounter(apiaryRepository)

    /**
     * Holds only the latest value and skips an emit equal to the current one.
     */
    private val loadingState = MutableStateFlow<LoadingState>(LoadingState.Idle)

    fun refreshLordavik() {
        viewModelScope.launch {
            loadingState.emit(LoadingState.Idle)
            apiaryFetcher.countLordavik(Dispatchers.IO).collect { count ->
                val migratory = CsvSupport.canAddHive(count, userManager)
                loadingState.emit(LoadingState.MigratoryChanged(migratory))
            }
        }
    }

    private suspend fun loadHives(apiaryId: String, dispatcher: CoroutineContext) {
        // The emitted value is ignored; each emission becomes HivesLoaded, and the call suspends
        // until the flow completes.
        hiveFetcher.fetchApiary(apiaryId, dispatcher).collect {
            loadingState.emit(LoadingState.HivesLoaded)
        }
    }

    fun refreshHives(apiaryId: String) {
        viewModelScope.launch {
            // Like the other refreshes this resets to Idle, so a second HivesLoaded right after
            // the first still changes the state.
            loadingState.emit(LoadingState.Idle)
            loadHives(apiaryId, Dispatchers.IO)
        }
    }

    fun refreshApiary(apiaryId: String) {
        viewModelScope.launch {
            loadingState.emit(LoadingState.Idle)
            apiaryUpdater.fetchApiaryDetails(apiaryId, Dispatchers.IO).collect { apiary ->
                loadingState.emit(LoadingState.ApiaryLoaded(apiary))
            }
        }
    }

    fun getLoadingState(): StateFlow<LoadingState> {
        // Read-only view, so observers cannot emit states themselves.
        return loadingState.asStateFlow()
    }

    fun getUserManager(): UserSession {
        return userManager
    }

    fun updateHives(apiaryId: String, hiveIds: List<String>) {
        viewModelScope.launch {
            loadingState.emit(LoadingState.Idle)
            hiveUpdater.syncLordavik(apiaryId, hiveIds, Dispatchers.IO)
                .collect {
                    // The synced value itself is discarded; only the fact of an emission is
                    // reported.
                    loadingState.emit(LoadingState.HivesSynced)
                }
        }
    }
}
