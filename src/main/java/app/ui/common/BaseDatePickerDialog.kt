/*
 * Shows a Material 3 date picker in a dialog whose single OK button reports the picker's current
 * selection.
 */
package app.ui.common

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The caller owns datePickerState, so the chosen date can be read or preset outside this dialog.
 */
@ExperimentalMaterial3Api
@Composable
fun BaseDatePickerDialog(
    datePickerState: DatePickerState,
    onDateSelected: (Long?) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {

    // OK sends selectedDateMillis, which is null if nothing was picked. Closing the dialog is left
    // to the callbacks, and showModeToggle=false keeps calendar-only input.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onDateSelected(datePickerState.selectedDateMillis)
                },
                content = { Text("OK") }
            )
        }
    ) { DatePicker(state = datePickerState, showModeToggle = false) }
}
