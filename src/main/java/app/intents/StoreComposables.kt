/*
 * Builds the store screen as three nested composable lambdas. LAMBDA_3 applies AppTheme, passing
 * false, around LAMBDA_2. LAMBDA_2 draws a full-size Surface in the theme background colour around
 * LAMBDA_1, which draws StoreScreenView. Only LAMBDA_3 gives both the theme and the surface;
 * LAMBDA_1 on its own renders the bare screen.
 */
package app.intents

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.store.ui.StoreScreenView
import app.ui.AppTheme

object StoreComposables {
    /**
     * Each lambda body runs only when it is composed, so the renderers can refer back to these
     * fields whatever order they are initialised in.
     */
    val LAMBDA_1: @Composable () -> Unit = { StoreLambda1.renderLambda1() }

    val LAMBDA_2: @Composable () -> Unit = { StoreLambda2.renderLambda2() }

    val LAMBDA_3: @Composable () -> Unit = { StoreLambda3.renderLambda3() }

    // Renders the store screen content.
    object StoreLambda1 {
        @Composable
        fun renderLambda1() {
            StoreScreenView()
        }
    }

    // Full-size surface with the theme background hosting LAMBDA_1.
    object StoreLambda2 {
        @Composable
        fun renderLambda2() {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background,
                content = LAMBDA_1
            )
        }
    }

    // Wraps LAMBDA_2 in the app theme.
    object StoreLambda3 {
        @Composable
        fun renderLambda3() {
            AppTheme(false, LAMBDA_2)
        }
    }
}
