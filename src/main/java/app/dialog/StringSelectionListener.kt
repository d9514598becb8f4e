/*
 * One-method callback; the implementer gets the picked value as a non-null string.
 */
package app.dialog

/**
 * Receives the value MapChoiceDialog maps to the label the user picked.
 */
interface StringSelectionListener {
    fun onStringSelected(value: String)
}
