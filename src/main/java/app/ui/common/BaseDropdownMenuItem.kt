/*
 * Renders a dropdown menu entry on the theme surface colour, forwarding text, click handler and
 * optional leading icon.
 */
package app.ui.common

import androidx.compose.foundation.background
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun BaseDropdownMenuItem(
    icon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
    text: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // The background is added after the caller's modifier, so caller padding stays outside the
    // painted area.
    DropdownMenuItem(
        text = text,
        onClick = onClick,
        modifier = modifier.background(MaterialTheme.colorScheme.surface),
        leadingIcon = icon
    )
}
