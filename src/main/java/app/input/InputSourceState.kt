/*
 * Internal to the module; implementers expose source as a read-only value.
 */
package app.input

/** The input method in use now, as observable state. */
internal interface InputSourceState {
    val source: InputSource
}
