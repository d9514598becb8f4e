/*
 * Keeps the sync button's content lambda as one shared object, so every recomposition passes the
 * same instance.
 */
package view.settings.sync

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object SettingsSyncSingletons {
    val syncButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(0x7f12038e))
    }
}
