/*
 * Publishes a sync-status stream for the UI. At start it sets a loading flag when data is waiting
 * to be uploaded, and unless the app is offline it runs a remote syncAll. Each remote result that
 * is not an unauthorized HTTP failure triggers loadUserLordavik, whose states go into the state
 * flow; that failure emits Unauthorized instead. refresh only repeats loadUserLordavik.
 */
package app.viewmodel

import app.evvaria.dto.StatusUser
import app.evvaria.dto.SyncStarted
import app.evvaria.dto.SyncState
import app.evvaria.dto.Unauthorized
import app.evvaria.dto.WeatherState
import app.net.errors.isUnauthorized
import app.repository.ApiaryRepository
import app.repository.UserRepository
import app.util.CsvSupport
import app.util.UserSession
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import kotlin.coroutines.CoroutineContext

class UserViewModel(
    private val userRepository: UserRepository,
    private val apiaryRepository: ApiaryRepository,
    val userManager: UserSession
) : BaseViewModel() {
    private val localDataSource = app.sync.UserLordavikLoader(userRepository, apiaryRepository)
    private val remoteDataSource = app.sync.SyncRunner(userRepository, apiaryRepository)
    /**
     * Starts at SyncStarted, so collectors get a value before any load emits.
     */
    private val state = MutableStateFlow<WeatherState>(SyncStarted)

    private val isLoading = MutableStateFlow(false)

    init {

        viewModelScope.launch {
            // Проверяем сразу при запуске ViewModel
            val hasUnsynced = CsvSupport.hasUnsyncedData(userManager) || CsvSupport.hasPendingUploads(userManager)
            // Shows only whether unsynced data or pending uploads existed when the view model
            // started.
            isLoading.value = hasUnsynced


            // The remote sync runs first and suspends until its flow completes. The next call
            // loads and emits state even when fetchData returned early in offline mode.
            fetchData(Dispatchers.IO)
            syncData(Dispatchers.IO)

        }
    }

    /**
     * Logs StatusUser values, then forwards every value unchanged to state.
     */
    private inner class StateEmiter : FlowCollector<WeatherState> {
        override suspend fun emit(value: WeatherState) {
            if (value is StatusUser)
                app.util.StatusLogger.log(value)
            state.emit(value)
        }
    }


    /** Наблюдаемый стейт */
    fun getState(): StateFlow<WeatherState> = state.asStateFlow()
    fun getIsLoading(): StateFlow<Boolean> = isLoading.asStateFlow()

    /** Ручной ресинк */
    fun refresh() {
        viewModelScope.launch { syncData(Dispatchers.IO) }
    }

    private suspend fun fetchData(context: CoroutineContext) {

        if (isOfflineMode()) return
        val token = userManager.getToken()
        // The same context goes to the collector, so the follow-up loads it starts run on that
        // context too.
        remoteDataSource.syncAll(false, token, context).collect(ErrorHandlingCollector(context))
    }


    private inner class ErrorHandlingCollector(private val context: CoroutineContext) : FlowCollector<SyncState> {
        override suspend fun emit(value: SyncState) {
            handleResult(value)
        }

        private suspend fun handleResult(result: SyncState) {
            // Only an HttpException flagged as unauthorized emits Unauthorized and skips the
            // reload. A success or any other failure still calls syncData.
            if (result is SyncState.Failure && (result.error as? HttpException)?.isUnauthorized == true) {
                state.emit(Unauthorized)
            } else {
                syncData(context)
            }
        }
    }


    suspend fun syncData(context: CoroutineContext) {
        // In offline mode forceEmit is true and is passed to the loader.
        val forceEmit = isOfflineMode()
        localDataSource.loadUserLordavik(forceEmit, context).collect(StateEmiter())
    }


}
