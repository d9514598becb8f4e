/*
 * Holds the body of the weather error card: an offline cloud icon beside a localized no-connection
 * message. The lambda is stored once in an object and handed to WeatherErrorCard, which supplies
 * the rounded surface around it.
 */
package dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.supersonic.evvaria.R

internal object WeatherErrorCardComposables {
    val content: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image is fixed at 48dp, and its accessibility description is a literal string
            // rather than a resource.
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_cloud_offline),
                contentDescription = "offline",
                modifier = Modifier.size(size = 48.dp),
            )
            Spacer(Modifier.width(8.dp))
            // The text colour is set explicitly rather than taken from the surrounding Surface's
            // content colour.
            Text(
                text = stringResource(id = R.string.no_internet_connection),
                color = colorResource(id = R.color.colorTextPrimary),
            )
        }
    }
}
