/*
 * Forwards every onEnumSelected call to onItemSelected, so an implementer writes only
 * onItemSelected.
 */
package app.dialog

/** A form told which constant was picked in an [EnumChoiceDialog], as onItemSelected. */
interface ItemSelectionListener : EnumSelectionListener {
    fun onItemSelected(item: Enum<*>)

    override fun onEnumSelected(item: Enum<*>) = onItemSelected(item)
}
