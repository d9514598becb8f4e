/*
 * Wraps the Material3 Icon with a drawable resource id, a tint and a square size in dp.
 */
package components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A drawable [icon] tinted with [tint], [size] dp square.
 */
@Composable
fun AppIcon(icon: Int, tint: Color, size: Int) {
    // A null content description marks the icon as decorative, so screen readers skip it.
    Icon(painterResource(icon), contentDescription = null, tint = tint, modifier = Modifier.size(size.dp))
}
