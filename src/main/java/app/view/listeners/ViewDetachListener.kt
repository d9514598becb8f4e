/*
 * A single callback, so a lambda can serve as the listener.
 */
package app.view.listeners

/** Told when its view, or a view above it, is disposed with [disposeTree]. */
fun interface ViewDetachListener {
    fun onDetach()
}
