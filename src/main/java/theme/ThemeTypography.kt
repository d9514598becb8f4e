/*
 * style() is composable because colorResource reads the colour through the current context;
 * copying bodyLarge keeps the enclosing Material 3 size and weight.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import com.supersonic.evvaria.R

/**
 * The text style of the app's cards: the theme's body text in the app's primary text colour.
 */
object ThemeTypography {
    @Composable
    fun style(): TextStyle = MaterialTheme.typography.bodyLarge.copy(color = colorResource(R.color.colorTextPrimary))
}
