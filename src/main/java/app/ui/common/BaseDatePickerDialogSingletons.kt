package app.ui.common

import J.b
import androidx.compose.runtime.Composable
import z.L_2

/**
 * Holds the dialog's confirm-button content as one shared lambda instead of allocating it per
 * call.
 */
internal object BaseDatePickerDialogSingletons {
    val lambda_1: @Composable L_2.() -> Unit = {
        b(
            text = "OK"
        )
    }
}
