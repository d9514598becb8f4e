/*
 * Wraps Compose content in MaterialTheme. Only primary and secondary come from the app's colour
 * resources; every other role keeps Material's default light or dark value.
 */
package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.supersonic.evvaria.R

/** The app's Material theme around Compose content: the app's primary colours, light or dark. */
@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    // colorResource resolves against the current configuration, so a night-qualified colour
    // resource supplies the dark value.
    val primary = colorResource(R.color.colorPrimary)
    val secondary = colorResource(R.color.colorSecondary)
    MaterialTheme(
        colorScheme = if (darkTheme) darkColorScheme(primary = primary, secondary = secondary)
        else lightColorScheme(primary = primary, secondary = secondary),
        content = content
    )
}
