/*
 * Turns lifecycle callbacks into Compose state: the observer writes each event into a remembered
 * value, whose change recomposes the caller. Before the first callback the value is ON_ANY.
 */
package view.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/** The latest lifecycle event of the screen hosting the composition, so a screen can react to ON_RESUME. */
@Composable
fun rememberLifecycleEvent(): Lifecycle.Event {
    val lifecycleOwner = LocalLifecycleOwner.current
    var event by remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    // Keyed on the owner: a new owner gets a new observer, and onDispose removes the old one so it
    // stops writing into this state.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, latest -> event = latest }
        // addObserver replays events up to the owner's current state, so a screen already resumed
        // soon reports ON_RESUME.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    return event
}
