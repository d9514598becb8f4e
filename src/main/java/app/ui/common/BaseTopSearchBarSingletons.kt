/*
 * Holds two shared composable lambdas: a text read from a string resource and a clear icon.
 */
package app.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.supersonic.evvaria.R
import androidx.compose.runtime.Composable

internal object BaseTopSearchBarSingletons {
    /**
     * Looks up the resource during composition, so the text follows the current locale.
     */
    val lambda_1 = @Composable {
        Text(
            text = stringResource(R.string.search_field_placeholder)
        )
    }
    /**
     * Takes its tint from the active MaterialTheme color scheme, so it changes when the theme
     * changes.
     */
    val lambda_2 = @Composable {
        Icon(
            imageVector = Icons.Filled.Clear,
            contentDescription = "Clear search",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
