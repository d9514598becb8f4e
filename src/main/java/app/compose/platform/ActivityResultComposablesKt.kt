/*
 * Registers an activity-result launcher for a composable with the nearest ActivityResultRegistry
 * and returns a wrapper that is remembered across recompositions. A DisposableEffect keyed on the
 * registry, key and contract holds the registration. If any of the three changes, the holder
 * unregisters the old launcher and a new one is registered into the same holder that the wrapper
 * reads.
 */
package app.compose.platform

import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable

import java.util.UUID

@Composable
fun <I, O> rememberActivityResultLauncher(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit
): ActivityResultLauncherWrapper<I, O> {
    val currentContract = rememberUpdatedState(contract)
    val currentOnResult = rememberUpdatedState(onResult)
    // rememberSaveable keeps the registry key across configuration changes, so a result delivered
    // after recreation still matches this registration.
    val key = rememberSaveable { UUID.randomUUID().toString() }
    val activityResultRegistryOwner = checkNotNull(ActivityResultRegistryLocal.current) {
        "No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner"
    }
    val activityResultRegistry = activityResultRegistryOwner.activityResultRegistry

    val launcherHolder = remember { LauncherHolder<I>() }
    val realLauncher = remember { ActivityResultLauncherWrapper(launcherHolder, currentContract) }

    DisposableEffect(
        activityResultRegistry, key, contract
    ) {
        launcherHolder.launcher = activityResultRegistry.register(
            key, contract
        ) { result -> currentOnResult.value(result) }
        onDispose {
            launcherHolder.unregister()
        }
    }
    return realLauncher
}
