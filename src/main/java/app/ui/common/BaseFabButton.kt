/*
 * Passes the caller's icon as the content of a Material floating action button, which keeps its
 * default shape and colours.
 */
package app.ui.common

import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable

/** A screen's floating add button. */
@Composable
fun BaseFabButton(onClick: () -> Unit, icon: @Composable () -> Unit) {
    FloatingActionButton(onClick = onClick, content = icon)
}
