/*
 * Shows a modal confirmation dialog with an optional heading, a body text and two right-aligned
 * text buttons, and reports the user's choice through two callbacks. Accepting calls onAccept. The
 * second button and a dismiss from outside the dialog, such as a back press or a tap outside, both
 * call onCancel, so callers see one path for every outcome that is not an accept. The dialog keeps
 * no state and never hides itself; the caller must stop composing it from either callback.
 */
package app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotifyDialog(
    title: String?,
    text: String,
    onAccept: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlertDialog(
        modifier = modifier
            .background(
                Color.White,
                shape = RoundedCornerShape(16.dp),
            ),
        onDismissRequest = {
            onCancel.invoke()
        },
        content = {
            Column(
                Modifier
                    .padding(16.dp),
            ) {
                // A null title still renders an empty headline with its bottom padding, so the
                // body text sits at the same height whether or not a title is given.
                Text(
                    title ?: "",
                    Modifier.padding(bottom = 16.dp),
                    style = MaterialTheme.typography.headlineSmall,
                )
                Text(text)
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                ) {
                    // The buttons show the shared OK and dismiss labels; callers cannot set
                    // others.
                    TextButton({ onAccept.invoke() }) {
                        NotifyDialogSingletons.lambda_1(this)
                    }
                    TextButton({ onCancel.invoke() }) {
                        NotifyDialogSingletons.lambda_2(this)
                    }
                }
            }
        },
    )
}
