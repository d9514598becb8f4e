/*
 * Draws a drawable as a tinted icon centred on a filled circle. width sizes the circle and height
 * sizes the icon, so width 40 and height 24 give a 24 dp icon with 8 dp of ring on each side.
 */
package app.ui.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A drawable tinted with [tint] on a round [backgroundColor] badge of [width] dp; the icon is [height] dp. */
@Composable
fun ColoredIcon(res: Int, tint: Color, backgroundColor: Color, width: Int, height: Int) {
    Box(Modifier.size(width.dp).background(backgroundColor, CircleShape), contentAlignment = Alignment.Center) {
        // A null contentDescription leaves the icon out of what accessibility services announce.
        Icon(painterResource(res), contentDescription = null, tint = tint, modifier = Modifier.size(height.dp))
    }
}
