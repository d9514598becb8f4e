/*
 * Shows a settings screen whose content follows the DeviceState held by SessionViewModel: a
 * full-screen progress while loading, a list of sessions once loaded, and nothing for the other
 * states. Tapping a list item remembers that session and opens a confirmation dialog; accepting
 * passes the session's prefix to loadPrefix. When the state turns into UserDeviceRemoved, an
 * effect calls observeUser and shows a snackbar. The list, the dialog and their callbacks share
 * the remembered selectedSession and showDialog values.
 */
package app.devices.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.supersonic.evvaria.R
import app.evvaria.dto.Session
import app.evvaria.dto.DeviceState
import app.store.ui.findAppCompatActivity
import app.ui.common.BaseFullProgress
import app.ui.common.BaseTopAppBar
import app.ui.common.NotifyDialog
import app.session.SessionViewModel
import logging.Logger
import kotlinx.coroutines.launch

@Composable
fun SettingsDevicesScreenView() {
    val viewModel: SessionViewModel = viewModel()

    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // when branch below.
    val devicesState by viewModel.UiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The selection survives recomposition and is not cleared when the dialog closes; the next tap
    // overwrites it.
    var selectedSession by remember { mutableStateOf<Session?>(null) }
    var showDialog by remember { mutableStateOf(false) }

    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    Scaffold(
        topBar = {
            BaseTopAppBar(stringResource(R.string.settings_devices_title_txt)) {
                // If no hosting activity is found, the back action does nothing.
                context.findAppCompatActivity()?.finish()
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        content = { innerPadding ->
            when (devicesState) {
                is DeviceState.UserDevicesLoading -> {
                    Logger.log("UserDevices.UserDevicesLoading")
                    BaseFullProgress()
                }

                is DeviceState.UserDevicesConnectionError -> {
                    // No UI is drawn for a connection error, so the body stays blank under the top
                    // bar.
                    Logger.log("UserDevices.UserDevicesConnectionError")
                }

                is DeviceState.UserDeviceLoaded -> {
                    Logger.log("UserDevices.UserDeviceLoaded")
                    // Only this branch applies innerPadding, which keeps the list clear of the top
                    // bar.
                    LazyColumn(
                        Modifier.padding(innerPadding)
                    ) {
                        (devicesState as? DeviceState.UserDeviceLoaded)?.sessions?.let { state ->
                            items(state.size) { index ->
                                val item = state[index]
                                // This cast cannot fail, because the code runs inside the
                                // UserDeviceLoaded branch; every item reads the same
                                // currentPrefix.
                                val currentPrefix =
                                    (devicesState as DeviceState.UserDeviceLoaded).currentPrefix

                                DeviceListItem(
                                    item,
                                    currentPrefix,
                                ) {
                                    // Setting both values triggers a recomposition that shows the
                                    // dialog for this session.
                                    selectedSession = it
                                    showDialog = true
                                }
                                HorizontalDivider()
                            }
                        }
                    }
                }

                is DeviceState.UserDeviceRemoved -> {
                    Logger.log("UserDevices.UserDeviceRemoved")
                }

                else -> Unit
            }
            if (showDialog) {
                // The dialog sits outside the when, so it is drawn over whichever state branch is
                // showing.
                NotifyDialog(
                    title = stringResource(R.string.devices_remove_device_title_txt),
                    text = stringResource(R.string.devices_remove_device_description_txt),
                    onAccept = {
                        // The dialog only closes once a device prefix was submitted
                        selectedSession?.prefix?.let {
                            viewModel.loadPrefix(
                                it
                            )
                            // If the selection or its prefix is null, only Cancel closes the
                            // dialog.
                            showDialog = false
                        }
                    },
                    onCancel = { showDialog = false },
                )
            }
        }
    )

    // The effect restarts on every new state but acts only on UserDeviceRemoved. For example,
    // Loaded then Removed runs observeUser once.
    LaunchedEffect(devicesState) {
        if (devicesState is DeviceState.UserDeviceRemoved) {
            viewModel.observeUser()
            // The snackbar is launched in the remembered scope rather than the effect's scope. A
            // state change after observeUser would cancel the effect, but it does not cut the
            // snackbar short.
            scope.launch {
                snackbarHostState.showSnackbar(
                    context.getString(
                        R.string.device_update_successful_txt
                    )
                )
            }
        }
    }
}
