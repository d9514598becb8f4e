package app.compose.platform

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner

@Composable
fun backHandler(enabled: Boolean = true, onBack: () -> Unit) {
    // Safely update the current `onBack` lambda when a new one is provided
    val currentOnBack by rememberUpdatedState(onBack)
    // Remember in Composition a back callback that calls the `onBack` lambda
    val backCallback = remember {
        // Built once, so the enabled value here comes only from the first composition. The
        // SideEffect below keeps it current afterwards.
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                currentOnBack()
            }
        }
    }

    // On every successful composition, update the callback with the `enabled` value
    SideEffect {
        backCallback.isEnabled = enabled
    }

    // Composition fails here if no dispatcher owner can be found.
    val backDispatcherOwner = OnBackPressedDispatcherLocal.current ?: throw IllegalStateException(
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    )
    val backDispatcher = backDispatcherOwner.onBackPressedDispatcher

    val lifecycleOwner = LocalLifecycleOwner.current
    // The lifecycle-bound callback only fires while the owner is at least STARTED. A new owner or
    // dispatcher removes the old registration and adds a fresh one.
    DisposableEffect(lifecycleOwner, backDispatcher) {
        // Add callback to the backDispatcher
        backDispatcher.addCallback(lifecycleOwner, backCallback)
        // When the effect leaves the Composition, remove the callback
        onDispose {
            backCallback.remove()
        }
    }
}
