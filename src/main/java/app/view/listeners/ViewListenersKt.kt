package app.view.listeners

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.descendants

private val LISTENERS_KEY = ViewIds.LISTENERS
private val FLAG_KEY = ViewIds.FLAG

/**
 * Adds a detach listener to current view
 */
fun View.addDetachListener(listener: ViewDetachListener) {
    getOrCreateListenerList().addListener(listener)
}

/**
 * Dispatch detach listeners for current view and it's hierarchy
 */
fun View.disposeTree() {
    // Every view in the tree, this one included, gets a list created if it has none, so a dispose
    // run leaves an empty list tagged on views that never had listeners.
    allViews.forEach { disposable ->
        disposable.getOrCreateListenerList().dispatchDetach()
    }
}

/**
 * Dispatch detach listeners for current viewGroup's children views and their hierarchies
 */
fun ViewGroup.disposeGroupTree() {
    // Only descendants are visited, so listeners on the group itself are not dispatched here.
    descendants.forEach {
        it.getOrCreateListenerList().dispatchDetach()
    }
}

fun View.removeDetachListener(listener: ViewDetachListener) {
    getOrCreateListenerList().removeListener(listener)
}

/**
 * This view is flagged, flag can be checked via [isFlagged]
 * or checking flag in ancestors for views: [hasFlaggedAncestor]
 */
fun View.setFlagged(state: Boolean) {
    setTag(FLAG_KEY, state)
}

fun View.isFlagged(): Boolean {
    // A missing tag or a tag of another type reads as not flagged.
    return getTag(FLAG_KEY) as? Boolean ?: false
}

fun View.hasFlaggedAncestor(): Boolean {
    // Starts at the parent, so a flag on this view alone does not count; non-View ancestors such
    // as the root's parent are skipped.
    ancestors
            .filterIsInstance<View>()
            .forEach {
                if (it.isFlagged()) {
                    return true
                }
            }

    return false
}

private fun View.getOrCreateListenerList(): ViewListenerList {
    // The list lives in the view's tag, so it is tied to that view; a tag of another type under
    // the same key gets replaced.
    return getTag(LISTENERS_KEY) as? ViewListenerList
            ?: ViewListenerList().also { setTag(LISTENERS_KEY, it) }
}
