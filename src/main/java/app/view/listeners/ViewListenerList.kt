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
        // Listeners run newest first. Walking a copy from the end lets a listener remove itself
        // or earlier ones during dispatch; entries removed before their turn are not run.
        for (listener in listeners.toList().asReversed()) {
            if (listener in listeners) listener.onDetach()
        }
    }
}
