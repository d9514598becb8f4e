package app.ui.common

import A0.a
import K.b_2
import M.a
import O.b
import O.o1_2
import app.R
import androidx.compose.runtime.Composable

internal object BaseTopSearchBarSingletons {
    /**
     * Placeholder text is resolved from resources so it follows the device locale.
     */
    val lambda_1 = @Composable {
        b(
            text = a(R.string.search_field_placeholder)
        )
    }
    /**
     * Clear-search icon tinted from the theme's colour scheme rather than a fixed colour.
     */
    val lambda_2 = @Composable {
        b(
            imageVector = b_2.a.a,
            contentDescription = "Clear search",
            tint = o1_2.a.A
        )
    }
}
