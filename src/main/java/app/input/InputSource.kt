/*
 * Inline Int-backed type naming two input kinds: Touch (1) and Keyboard (2).
 */
package app.input

/**
 * Represents the device's available input methods.
 *
 */
@Suppress("INLINE_CLASS_DEPRECATED")
@JvmInline
internal value class InputSource private constructor(private val value: Int) {
    companion object {
        val Touch = InputSource(1)
        val Keyboard = InputSource(2)
    }

    override fun toString(): String =
        when(value) {
            Touch.value -> "Touch"
            Keyboard.value -> "Keyboard"
            else -> "Error"
        }
}
