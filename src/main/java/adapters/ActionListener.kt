/*
 * Callback interface with one method, for passing a chosen action on from a list.
 */
package adapters

import app.enums.DashboardAction

/** Told which action a row of the action list picked. */
interface ActionListener {
    fun onActionSelected(action: DashboardAction)
}
