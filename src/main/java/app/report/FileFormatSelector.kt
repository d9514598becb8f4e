/*
 * Draws one radio row per ReportFormat entry, in declaration order, and leaves the chosen value to
 * the caller. Tapping a row only calls the setter; the mark moves when the caller recomposes with
 * the new format.
 */
package app.report

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.enums.ReportFormat

/** The report's file format, one row a format, the chosen one marked. */
@Composable
fun FileFormatSelector(reportFileFormat: ReportFormat, reportFileFormatSetter: (ReportFormat) -> Unit) {
    ReportFormat.entries.forEach { format ->
        Row(
            Modifier
                .selectable(selected = format == reportFileFormat) { reportFileFormatSetter(format) }
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With onClick set to null the button only displays its state, so a tap on it falls
            // through to the row's selectable handler.
            RadioButton(selected = format == reportFileFormat, onClick = null)
            // The label is the enum constant's name exactly as written in code, not a string
            // resource.
            Text(format.name)
        }
    }
}
