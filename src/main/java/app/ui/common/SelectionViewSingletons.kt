/*
 * Holds one shared composable lambda whose empty body draws nothing.
 */
package app.ui.common

import androidx.compose.runtime.Composable

internal object SelectionViewSingletons {
    val lambda_1 = @Composable {
    }
}
