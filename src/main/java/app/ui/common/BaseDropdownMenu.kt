/*
 * Wraps Material 3 DropdownMenu. The caller owns expanded and must set it to false in
 * onDismissRequest for the menu to close.
 */
package app.ui.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable

/** A screen's overflow menu, shown while [expanded]. */
@Composable
fun BaseDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    DropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest, content = content)
}
