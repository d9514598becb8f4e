/*
 * Holds one shared composable lambda that shows a fixed, unlocalized OK text inside a row scope.
 */
package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text

internal object BaseDatePickerDialogSingletons {
    val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = "OK"
        )
    }
}
