/*
 * Wraps the Material3 Icon at a fixed 24 dp, so callers choose only the drawable and the tint.
 */
package lordavik.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A drawable resource shown as a 24dp icon in the given tint. */
@Composable
fun ResourceIcon(id: Int, tint: Color) {
    // With no content description, screen readers treat the icon as decorative.
    Icon(painter = painterResource(id), contentDescription = null, modifier = Modifier.size(24.dp), tint = tint)
}
