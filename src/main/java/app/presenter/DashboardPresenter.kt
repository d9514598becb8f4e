/*
 * Loads the dashboard status by passing the ids of pending apiaries from ApiaryDao to
 * UserRepository.syncLordavik and copying each emitted value into state. Both public load calls go
 * through load, which keeps only one collection running at a time. The notification choice is
 * saved in SharedPreferences under NOTIFICATIONS. updateBadges reloads through the session path
 * only when notifications are on and a session exists.
 */
package app.presenter

import android.content.SharedPreferences
import app.dao.ApiaryDao
import app.evvaria.dto.SyncStarted
import app.evvaria.dto.WeatherState
import app.repository.UserRepository
import app.util.UserSession
import com.supersonic.evvaria.mvp.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The dashboard page: the status of the user's apiaries (their weather and the unread messages),
 * and the notification switch.
 */
class DashboardPresenter @Inject constructor(
    private val userRepository: UserRepository,
    private val apiaryRepository: ApiaryDao,
    private val preferences: SharedPreferences,
) : BasePresenter2<SettingsViewContract>() {

    /**
     * The collector runs on Dispatchers.Main, so every write to status happens on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var loading: Job? = null
    /**
     * Holds SyncStarted until the first load emits a value.
     */
    private val status = MutableStateFlow<WeatherState>(SyncStarted)

    /** The last status loaded; SyncStarted while a load runs. */
    val state: StateFlow<WeatherState> = status

    /**
     * True only for a signed-in user whose session string is non-empty; a null user or a null
     * session gives false.
     */
    fun hasSession(): Boolean = UserSession.user?.session?.isNotEmpty() == true

    /** The status built from the apiaries on this device alone, as a user without a session sees it. */
    fun loadDashboard() = load(fromCache = true)

    /** The status of the user's apiaries as the server reports it for [user]'s session. */
    fun loadSession(user: User?) = load(fromCache = user == null)

    private fun load(fromCache: Boolean) {
        // The pending ids are read on the calling thread, before the coroutine starts.
        val ids = apiaryRepository.getPending().map { it.localId }
        // A new load replaces one still running, so an older answer never overwrites a newer one.
        loading?.cancel()
        loading = scope.launch {
            userRepository.syncLordavik(ids, fromCache).collect { status.value = it }
        }
    }

    fun setNotifications(enabled: Boolean) {
        // apply saves in the background, but the new value can be read back at once.
        preferences.edit().putBoolean(NOTIFICATIONS, enabled).apply()
    }

    /**
     * With notifications on, the status is loaded again, so the unread-message badge follows it.
     */
    fun updateBadges(enabled: Boolean) {
        // Turning notifications off loads nothing, so state keeps its last value.
        if (enabled && hasSession()) {
            loadSession(UserSession.user)
        }
    }

    companion object {
        const val NOTIFICATIONS = "com.supersonic.evvaria.prefs.notifications"
    }
}
