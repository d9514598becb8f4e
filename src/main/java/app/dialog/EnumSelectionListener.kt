/*
 * Callback a dialog calls with the picked constant, typed as any enum.
 */
package app.dialog

/** Told which constant was picked in an [EnumChoiceDialog]. */
interface EnumSelectionListener {
    fun onEnumSelected(item: Enum<*>)
}
