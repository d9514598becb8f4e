/*
 * Reads both colours from the current MaterialTheme during composition, so they follow whatever
 * colour scheme the theme supplies.
 */
package app.report

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The row colours of the hive-or-apiary choice: the hive row, then the apiary row. */
object ReportUiColors {
    @Composable
    fun a(): Color = MaterialTheme.colorScheme.surface

    @Composable
    fun b(): Color = MaterialTheme.colorScheme.surfaceVariant
}
