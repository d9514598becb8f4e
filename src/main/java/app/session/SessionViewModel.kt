/*
 * Exposes device state to the UI as a read-only StateFlow. On creation it streams one loader's
 * results into that state, and loadPrefix streams a second loader's results for a given prefix.
 * Both paths stop early when the user is not signed in, and both emit each collected value in
 * order into the same state.
 */
package app.session

import androidx.lifecycle.viewModelScope
import app.evvaria.dto.DeviceState
import app.repository.ApiaryRepository
import app.repository.UserRepository
import app.sync.UserByIdLoader
import app.sync.UserLoader
import app.util.UserSession
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SessionViewModel (
    private val userRepository: UserRepository,
    private val apiaryRepository: ApiaryRepository,
    private val userManager: UserSession
) : BaseViewModel() {

    private val apiaryFetcher = UserLoader(userRepository)
    private val cacheFetcher = UserByIdLoader(userRepository)

    private val _state = MutableStateFlow<DeviceState>(DeviceState.UserDevicesLoading)

    val UiState: StateFlow<DeviceState> =
        _state.asStateFlow()

    init {
        observeUser()
    }

    fun observeUser() {
        viewModelScope.launch {
            // Runs loadUser on Dispatchers.Default inside viewModelScope, so the work is cancelled
            // when that scope is.
            loadUser(Dispatchers.Default)
        }
    }

    private suspend fun loadUser(dispatcher: CoroutineContext) {
        if (!isSignedIn())
            return
        // Nothing is collected when isSignedIn() is false, so the state keeps its current value,
        // which starts as DevicesLoading.
        apiaryFetcher.loadUser(dispatcher).collect {
            _state.emit(it)
        }
    }

    /**
     * Each call launches a new coroutine, so overlapping calls can interleave their emissions into
     * the shared state.
     */
    fun loadPrefix(prefix: String, dispatcher: CoroutineContext = Dispatchers.Default) {
        viewModelScope.launch {
            if (!isSignedIn())
                    return@launch
            cacheFetcher.loadUserById(prefix, dispatcher)
                .collect {
                    // The state keeps only the latest value, and a StateFlow skips emitting a
                    // value equal to the current one.
                    _state.emit(it)
                }
        }
    }
}
