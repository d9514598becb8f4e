/*
 * Gives a composable one stable ActivityResultLauncher while the registration behind it is
 * swapped. LauncherHolder keeps the newest registration in its mutable launcher field.
 * ActivityResultLauncherWrapper forwards each launch to that holder and reads its contract from a
 * Compose State, so both always act on the newest values.
 */
package app.compose.platform

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.State
import androidx.core.app.ActivityOptionsCompat

/** The launcher registered for a composable; replaced each time the composable registers anew. */
class LauncherHolder<I> {
    var launcher: ActivityResultLauncher<I>? = null

    fun launch(input: I, options: ActivityOptionsCompat?) {
        // launch returns Unit, so the Elvis branch runs only when no launcher has been set.
        launcher?.launch(input, options) ?: throw IllegalStateException("Launcher has not been initialized")
    }

    fun unregister() {
        launcher?.unregister() ?: throw IllegalStateException("Launcher has not been initialized")
    }
}

/**
 * The launcher a composable keeps across recompositions: it launches through the holder's current
 * registration, which the composable unregisters itself.
 */
class ActivityResultLauncherWrapper<I, O>(
    private val launcherHolder: LauncherHolder<I>,
    private val currentContract: State<ActivityResultContract<I, O>>
) : ActivityResultLauncher<I>() {
    override val contract: ActivityResultContract<I, *>
        get() = currentContract.value

    override fun launch(input: I, options: ActivityOptionsCompat?) {
        launcherHolder.launch(input, options)
    }

    override fun unregister() {
        throw UnsupportedOperationException("rememberActivityResultLauncher unregisters its launcher")
    }
}
