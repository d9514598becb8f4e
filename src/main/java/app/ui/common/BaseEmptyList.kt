/*
 * Fills all the space it is given and centres a message inside 16 dp of padding, for a list to
 * show in place of its rows.
 */
package app.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The message a list shows in place of its rows when it has none. */
@Composable
fun BaseEmptyList(message: String) {
    // Because of fillMaxSize, the text sits in the middle of the parent's area rather than at its
    // top.
    Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        Text(message, style = MaterialTheme.typography.bodyLarge)
    }
}
