/*
 * Applies a frame count picked in a FrameSelectionDialog to one inspection row. It shows the
 * number on the row's SelectionView, stores it as the hive's foundation frame count and marks the
 * item changed.
 */
package app.frame.ui

import android.view.View
import lordavik.ui.FrameSelectionDialog
import app.evvaria.dto.HiveFamilyQueen
import com.supersonic.evvaria.util.ui.SelectionView

class FoundationFrameCountListener(
    private val adapter: InspectionValuesAdapter,
    private val holder: InspectionValuesAdapter.SettingsViewHolder,
    private val view: View
) : FrameSelectionDialog.FrameCountListener {

    /**
     * A holder at adapter position 1 edits items[0], the first item.
     */
    override fun onNumberPicked(value: Int) {
        // adapter positions are shifted by one relative to the item list
        val selectedItem = adapter.items[holder.bindingAdapterPosition - 1] as HiveFamilyQueen
        val selectionView = view as SelectionView

        selectionView.stringValue = value.toString()
        selectedItem.hive.foundationFrameCount = value
        selectedItem.hasChanged = true
    }
}
