/*
 * Keeps an InputSource in Compose mutable state. Reading source inside a composition subscribes
 * the reader, so setSource triggers its recomposition.
 */
package app.input

import androidx.compose.runtime.mutableStateOf

/**
 * Holds the current [InputSource] as observable snapshot state.
 */
internal class MutableInputSource(
    initSource: InputSource,
    private val onChange: (InputSource) -> Unit
) : InputSourceState {
    override val source: InputSource get() = state.value
    private val state = mutableStateOf(initSource)
    fun setSource(newSource: InputSource) {
        this.state.value = newSource
    }
}
