package app.ui.common

import A0.a
import O.b
import app.R
import androidx.compose.runtime.Composable
import z.L_2

/**
 * Confirm and dismiss button labels for the notify dialog, shared across calls.
 */
internal object NotifyDialogSingletons {
    val lambda_1: @Composable L_2.() -> Unit = {
        b(
            text = "OK"
        )
    }
    /**
     * Dismiss label comes from resources, unlike the fixed "OK" confirm label.
     */
    val lambda_2: @Composable L_2.() -> Unit = {
        b(
            text = a(R.string.notification_confirmation_dismiss)
        )
    }
}
