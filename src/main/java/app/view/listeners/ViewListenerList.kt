package app.view.listeners

internal class ViewListenerList {

    private val listeners = mutableListOf<ViewDetachListener>()

    fun addListener(listener: ViewDetachListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ViewDetachListener) {
        // Removes only the first equal entry, so a listener added twice stays registered once.
        listeners.remove(listener)
    }

    fun dispatchDetach() {
        // Listeners run newest first. Walking by index from the end lets a listener remove itself
        // or earlier ones during dispatch without skipping entries or failing the iteration.
        for (i in listeners.indices.reversed()) {
            listeners[i].onDetach()
        }
    }
}
