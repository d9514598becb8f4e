/*
 * Holds two shared row-scoped text composables: a fixed OK label and a label read from a string
 * resource.
 */
package app.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.supersonic.evvaria.R

internal object NotifyDialogSingletons {
    /**
     * This label is hard-coded, so it is not localized.
     */
    val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = "OK"
        )
    }
    val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.notification_confirmation_dismiss)
        )
    }
}
