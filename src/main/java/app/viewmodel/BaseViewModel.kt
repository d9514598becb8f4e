package app.viewmodel

import androidx.lifecycle.ViewModel
import app.util.UserSession

/** Base of the app's view models. */
abstract class BaseViewModel : ViewModel() {

    /** Whether a sync this view model started still runs; a second start is then ignored. */
    open fun isSyncing(): Boolean = false

    /** Whether a user is signed in: only then is the server asked for the user's data. */
    fun isSignedIn(): Boolean = UserSession.user != null

    /** Without a signed-in user the app works on its own data only and asks the server nothing. */
    fun isOfflineMode(): Boolean = !isSignedIn()
}
