/*
 * Renders a compact assist chip that only displays a label and an optional leading icon. It is
 * disabled, so taps do nothing, but its label colour and border are set to look like an enabled
 * chip.
 */
package app.ui.common

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Unbounded wrapContentWidth lets a long label measure wider than the parent allows instead of
 * being squeezed, and only horizontal padding separates neighbouring chips.
 */
@Composable
fun BaseChip(
    icon: @Composable (() -> Unit)? = null,
    label: @Composable () -> Unit
) {
    // Display-only chip: disabled, but styled with the regular label colour and border
    AssistChip(
        onClick = { },
        label = label,
        modifier = Modifier
            .padding(horizontal = 2.dp, vertical = 0.dp)
            .wrapContentWidth(unbounded = true),
        enabled = false,
        leadingIcon = icon,
        colors = AssistChipDefaults.assistChipColors(
            disabledLabelColor = MaterialTheme.colorScheme.onSurface
        ),
        border = AssistChipDefaults.assistChipBorder(enabled = true)
    )
}
