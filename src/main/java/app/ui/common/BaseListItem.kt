/*
 * Lays out one list row as a Row: an optional leading slot, a text column that takes the width
 * left over, and an optional trailing slot. Colours default to the theme's onBackground on a
 * transparent background, so rows follow the light or dark theme unless the caller overrides them.
 */
package app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A list row: an optional prefix, the title over an optional subtitle, and optional trailing
 * content at the end.
 */
@Composable
fun BaseListItem(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    titleColor: Color = MaterialTheme.colorScheme.onBackground,
    subtitleColor: Color = MaterialTheme.colorScheme.onBackground,
    background: Color = Color.Transparent,
    prefix: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null
) {
    // The caller's modifier comes first in the chain, so a click handler or size it adds covers
    // the whole row, including the background and the 16 by 12 dp inner padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(background)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 16 dp gap is added only with a prefix, so a row without one starts right at the
        // padding.
        if (prefix != null) {
            prefix()
            Spacer(Modifier.width(16.dp))
        }
        // weight(1f) gives the text the width left after the prefix and trailing are measured,
        // which pushes trailing to the end edge.
        Column(Modifier.weight(1f)) {
            Text(title, color = titleColor, style = MaterialTheme.typography.bodyLarge)
            // Without a subtitle no second Text is composed, so the row is one line tall.
            subtitle?.let { Text(it, color = subtitleColor, style = MaterialTheme.typography.bodyMedium) }
        }
        trailing?.invoke()
    }
}
