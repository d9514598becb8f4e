/*
 * Copies the queen-seen switch of one inspection row to the family of that row's HiveFamilyQueen.
 * It then marks the item changed and sets the row's SelectionView to the same state.
 */
package app.frame.ui

import android.view.View
import app.evvaria.dto.HiveFamilyQueen
import com.supersonic.evvaria.util.ui.SelectionView

class QueenSeenSwitchListener(
    private val adapter: InspectionValuesAdapter,
    private val holder: InspectionValuesAdapter.SettingsViewHolder,
    private val view: View
) : SelectionView.SwitchChangedListener {

    /**
     * The holder's position is read when the switch changes, so the row's current binding picks
     * the item.
     */
    override fun onSwitchChanged(isChecked: Boolean) {
        // adapter positions are shifted by one relative to the item list
        val selectedItem = adapter.items[holder.bindingAdapterPosition - 1] as HiveFamilyQueen

        selectedItem.family.queenSeen = isChecked
        selectedItem.hasChanged = true
        val selectionView = view as SelectionView
        selectionView.booleanValue = isChecked
    }
}
