/*
 * Shows the text of an ErrorMessage in small body type and the theme's error colour. The caller
 * places it through modifier.
 */
package app.ui.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.evvaria.dto.ErrorMessage

/** A field's validation message, in the theme's error colour. */
@Composable
fun drawErrorText(message: ErrorMessage, modifier: Modifier = Modifier) {
    Text(
        text = message.message,
        modifier = modifier,
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.bodySmall
    )
}
