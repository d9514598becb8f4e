/*
 * Wraps the shared error content in a 24dp rounded Surface; it takes no modifier, so callers
 * cannot size or pad it.
 */
package dashboard

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
public fun WeatherErrorCard() {
    Surface(
        shape = RoundedCornerShape(24.dp),
        content = WeatherErrorCardComposables.content
    )
}
