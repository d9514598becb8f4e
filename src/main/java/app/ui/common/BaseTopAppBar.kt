/*
 * Builds the shared top bar: the title as text, a back IconButton wired to onBack with its content
 * from BaseTopAppBarSingletons, and the caller's actions, which default to that same holder. The
 * opt-in is needed because Material 3 marks TopAppBar experimental.
 */
package app.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/** The screens' top bar: a title, a back button that calls [onBack], and the screen's actions. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseTopAppBar(title: String, actions: @Composable RowScope.() -> Unit = BaseTopAppBarSingletons.lambda_1, onBack: () -> Unit) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = { IconButton(onClick = onBack, content = BaseTopAppBarSingletons.lambda_2) },
        actions = actions,
    )
}
