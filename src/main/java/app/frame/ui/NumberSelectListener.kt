/*
 * Because this is a fun interface, a Kotlin lambda taking the number can stand for it.
 */
package app.frame.ui

/**
 * Told which number was tapped in a [NumberGridAdapter].
 */
fun interface NumberSelectListener {
    fun onNumberSelected(number: Int)
}
