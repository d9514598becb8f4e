/*
 * Shows the loading content in a 24dp rounded Surface, the same shape as the error card, stretched
 * to full width after any caller modifier.
 */
package dashboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
public fun WeatherLoadingCard(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        content = WeatherLoadingCardComposables.content
    )
}
