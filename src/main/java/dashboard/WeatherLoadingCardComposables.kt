/*
 * Holds the body of the weather loading card: a spinner centred above a localized loading message.
 * WeatherLoadingCard places this stored lambda inside its rounded surface.
 */
package dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.supersonic.evvaria.R
import theme.ThemeTypography

internal object WeatherLoadingCardComposables {
    val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // No progress value is given, so the indicator spins indefinitely; it matches the 48dp
            // size of the offline icon on the error card.
            CircularProgressIndicator(
                modifier = Modifier.size(size = 48.dp),
                color = colorResource(id = R.color.colorInactive),
            )
            Spacer(Modifier.height(8.dp))
            // Styled with ThemeTypography, unlike the error card's text, which sets only a colour.
            Text(
                text = stringResource(id = R.string.m_loading),
                style = ThemeTypography.style(),
            )
        }
    }
}
