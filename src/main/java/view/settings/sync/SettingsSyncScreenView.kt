/*
 * Shows the sync settings screen, driven by the sync view model's state flow. While loading it
 * shows a full-screen progress indicator; otherwise it shows an icon, explanatory text and a
 * button that starts the sync. A launched effect keyed on the state handles each outcome: success
 * finishes the activity, incomplete syncs and most failures show a toast, and an unauthorized HTTP
 * failure sends a broadcast limited to this app's package.
 */
package view.settings.sync

import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.evvaria.dto.SyncState
import app.net.errors.isUnauthorized
import app.store.ui.findAppCompatActivity
import app.ui.common.BaseTopAppBar
import app.ui.common.BaseFullProgress
import app.ui.image.ColoredIcon
import app.apiary.sync.ApiarySyncViewModel
import retrofit2.HttpException

@Composable
fun SettingsSyncScreenView() {
    // This controller is not attached to a NavHost in this function, so the back handler finishes
    // the activity whenever popBackStack reports nothing was popped.
    val navController: NavHostController = rememberNavController()
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so sync state outlives
    // recomposition.
    val viewModel: ApiarySyncViewModel = viewModel<ApiarySyncViewModel>()
    val syncState by viewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    Scaffold(
        topBar = {
            BaseTopAppBar(
                title = stringResource(0x7f12038d),
                onBack = {
                    // Close the screen when there is nothing left to pop
                    if (!navController.popBackStack()) {
                        (context.findAppCompatActivity())?.finish()
                    }
                },
            )
        },
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
            // Only the loading state hides the controls. Every other state, including failure,
            // shows the idle layout with the button again, so the user can retry.
            if (syncState is SyncState.SyncLoading) {
                BaseFullProgress()
            } else {
                Column(
                    modifier = Modifier.padding(16.dp).fillMaxWidth().align(Alignment.Center),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    ColoredIcon(
                        0x7f080087,
                        tint = Color(103, 173, 91, 99),
                        backgroundColor = Color.Gray,
                        width = 160,
                        height = 40,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(0x7f12038f),
                        textAlign = TextAlign.Center,
                    )
                }
                // The button is a sibling of the column inside the Box. It pins to the bottom
                // independently of the centred column above.
                Button(
                    onClick = { viewModel.startSync() },
                    modifier = Modifier.padding(16.dp).fillMaxWidth().align(Alignment.BottomCenter),
                    content = SettingsSyncSingletons.syncButtonContent,
                )
            }
        }
    }
    // The effect is keyed on syncState, so it reruns on each distinct state and not on
    // recompositions that keep the same state.
    LaunchedEffect(syncState) {
        if (syncState is SyncState.Success) {
            (context.findAppCompatActivity())?.finish()
        }
        // Unauthorized HTTP failures are excluded from the toast because the broadcast below
        // handles them. An Incomplete state always toasts.
        if (syncState is SyncState.Incomplete || (syncState is SyncState.Failure &&
            !((syncState as SyncState.Failure).error.let { it is HttpException && it.isUnauthorized }))
        ) {
            Toast.makeText(context, "Sync faile", Toast.LENGTH_LONG).show()
        }
        if (syncState is SyncState.Failure) {
            val error: Exception = (syncState as SyncState.Failure).error
            // For example, a Failure holding an HttpException with isUnauthorized true sends the
            // broadcast and no toast, while a Failure holding any other exception only toasts.
            if ((error is HttpException) && error.isUnauthorized) {
                // setPackage restricts delivery to receivers inside this app.
                context.sendBroadcast(Intent().setAction("pl.evvaria.unauthorized").setPackage(context.packageName))
            }
        }
    }
}
