/*
 * Nests two themes chosen by one darkTheme flag, Material 2 outside and Material 3 inside, each
 * with its library's default light or dark colours; darkTheme follows the system setting unless
 * passed.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.foundation.isSystemInDarkTheme

/**
 * The app's Compose theme. Its parts that read Material 2's theme (the hive list's header and top
 * bar) get the matching Material 2 colours.
 */
@Composable
fun BeeSmartTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    androidx.compose.material.MaterialTheme(
        colors = if (darkTheme) androidx.compose.material.darkColors() else androidx.compose.material.lightColors()
    ) {
        // content sits inside both themes, so either kind of component reads matching colours.
        MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(), content = content)
    }
}
