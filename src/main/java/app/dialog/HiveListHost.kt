/*
 * One-method callback; the host receives the picked integer as is.
 */
package app.dialog

/**
 * Told which number was picked in an IntChoiceDialog.
 */
interface HiveListHost {
    fun onNumberSelected(number: Int)
}
