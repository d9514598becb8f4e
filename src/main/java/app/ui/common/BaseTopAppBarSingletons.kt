/*
 * Keeps two shared composable lambdas, each built once and reused: an empty row-scoped slot and a
 * back-arrow icon.
 */
package app.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object BaseTopAppBarSingletons {
    /**
     * Emits nothing, so the row stays empty.
     */
    val lambda_1: @Composable RowScope.() -> Unit = {}
    /**
     * The auto-mirrored arrow flips in right-to-left layouts.
     */
    val lambda_2 = @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Go back"
        )
    }
}
