/*
 * Draws one settings-style row in one of three forms chosen by BaseActivity2: a title with a
 * subtitle and an optional check mark, a title with a switch, or an outlined text field.
 * SelectionView picks the form and casts its untyped value to what that form needs. It lays the
 * row out at a minimum height, with an optional error line under it. The three mode views keep no
 * state and show only what they are given, so callers own the value and must pass any change back
 * in.
 */
package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.evvaria.dto.ErrorMessage
import com.supersonic.evvaria.R
import theme.ThemeTypography

@Composable
fun EditModeView(
    title: String,
    value: String,
    maxLength: Int,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions,
    onValueChange: ((String) -> Unit)? = null
) {
    // The field is controlled: it shows value and reports edits through onValueChange. When that
    // is null, edits go to an empty lambda, so the shown text never changes.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange ?: {},
        modifier = modifier.fillMaxWidth(),
        label = { Text(title) },
        trailingIcon = { Icon(Icons.Filled.Edit, contentDescription = null) },
        keyboardOptions = keyboardOptions
    )
}

@Composable
fun SelectModeView(
    title: String,
    value: String,
    onItemClick: () -> Unit,
    selected: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                title,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium
            )
            // A blank value such as "" or "   " shows the localized not-set text instead of an
            // empty line.
            val subtitle = if (value.isBlank()) stringResource(R.string.not_set) else value
            Text(subtitle, style = MaterialTheme.typography.bodyMedium)
        }
        // The check mark is drawn only when selected is true, and SpaceBetween keeps it at the
        // row's end.
        if (selected) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}

@Composable
fun SwitchModeView(
    title: String,
    checked: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = ThemeTypography.style()
        )

        // Without onCheckedChange the switch only reflects checked and leaves its tap to the
        // caller's clickable row, which must change checked to move it.
        Switch(
            checked = checked,
            onCheckedChange = null
        )
    }
}

/**
 * Value must be a String for SELECT and EDIT and a Boolean for SWITCH. Otherwise the cast in that
 * branch throws ClassCastException during composition.
 */
@Composable
fun SelectionView(
    mode: BaseActivity2,
    title: String,
    value: Any,
    onClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onValueChange: ((String) -> Unit)? = null,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions? = null,
    errorState: ErrorMessage? = null,
    selected: Boolean = true,
    maxLength: Int = 1000
) {
    Column {
        // The row is at least 72dp tall and grows when its content needs more. The modifier
        // applies to this row only, not to the column, so the error text sits outside it.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 72.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            when (mode) {
                BaseActivity2.SELECT -> SelectModeView(
                    title = title,
                    value = value as String,
                    selected = selected,
                    onItemClick = onSecondaryClick
                )
                BaseActivity2.SWITCH -> SwitchModeView(
                    title = title,
                    checked = value as Boolean
                )
                // A null keyboardOptions falls back to KeyboardOptions.Default.
                BaseActivity2.EDIT -> EditModeView(
                    title = title,
                    value = value as String,
                    maxLength = maxLength,
                    keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
                    onValueChange = onValueChange
                )
            }
        }
        // The error line is added below the row only when errorState is non-null. It is inset 16dp
        // horizontally, the same as the select and switch rows.
        errorState?.let { drawErrorText(it, Modifier.padding(horizontal = 16.dp)) }
    }
}
