/*
 * Applies a bottom-board choice from an enum selection dialog to one inspection row. It shows the
 * choice's localized label on the row's SelectionView, stores the choice on the row item's hive
 * and marks the item changed.
 */
package app.frame.ui

import android.view.View
import app.evvaria.dto.HiveFamilyQueen
import app.dialog.EnumSelectionListener
import app.enums.BottomType
import app.enums.LabeledEnum
import com.supersonic.evvaria.util.ui.SelectionView

class BottomTypeListener(
    private val adapter: InspectionValuesAdapter,
    private val holder: InspectionValuesAdapter.SettingsViewHolder,
    private val view: View
) : EnumSelectionListener {

    override fun onEnumSelected(item: Enum<*>) {
        // adapter positions are shifted by one relative to the item list
        val selectedItem = adapter.items[holder.bindingAdapterPosition - 1] as HiveFamilyQueen
        val selectionView = view as SelectionView

        // Two casts must hold: item is read as a LabeledEnum for its label, then as a BottomType
        // on the next line. The label comes from resourceId, not from the enum name.
        selectionView.stringValue = adapter.context.getString((item as LabeledEnum).resourceId)
        selectedItem.hive.bottomBoard = item as BottomType
        selectedItem.hasChanged = true
    }
}
