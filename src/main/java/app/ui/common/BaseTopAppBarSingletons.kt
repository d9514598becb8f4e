package app.ui.common

import J.b
import K.b_2
import M.a
import androidx.compose.runtime.Composable
import z.L_2

internal object BaseTopAppBarSingletons {
    /**
     * Empty action slot, so the bar shows no trailing actions.
     */
    val lambda_1: @Composable L_2.() -> Unit = {}
    /**
     * Back-navigation icon; its content description is what screen readers announce.
     */
    val lambda_2 = @Composable {
        b(
            imageVector = b_2.a_2.a,
            contentDescription = "Go back"
        )
    }
}
