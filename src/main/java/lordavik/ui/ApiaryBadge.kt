/*
 * Draws a Box of size by size dp, fills its background as a circle in the given colour, and
 * centres the text in it with the theme's labelLarge style.
 */
package lordavik.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A round badge of [size] dp in the apiary's [color], with a short [text] (the hive count) in white.
 */
@Composable
fun ApiaryBadge(text: String, color: Color, size: Int) {
    // CircleShape shapes only the fill; the Box itself stays square.
    Box(Modifier.size(size.dp).background(color, CircleShape), contentAlignment = Alignment.Center) {
        Text(text = text, color = Color.White, style = MaterialTheme.typography.labelLarge)
    }
}
