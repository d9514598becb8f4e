/*
 * Shows an indeterminate circular indicator centred in a box that fills all the space it is given,
 * for a screen to show in place of its content.
 */
package app.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A progress circle in the middle of the whole space, while a screen loads. */
@Composable
fun BaseFullProgress() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
