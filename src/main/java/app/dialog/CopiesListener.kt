/*
 * A single callback carrying the chosen count as a plain Int.
 */
package app.dialog

/** Told the number of copies picked in a [CopiesDialog]. */
interface CopiesListener {
    fun onCopiesSelected(copies: Int)
}
