/*
 * Builds the report configuration screen. It gets a ReportConfigViewModel and collects its
 * lordavik, hives and events flows as lifecycle-aware state. It also keeps the chosen format and a
 * data entry validity flag in remembered state. showReportConfig receives that state together with
 * the callbacks. When data entry completes, the inputs are validated, and viewModel.generate runs
 * with the current format only if validation passes and both dates are set. Events from the view
 * model become snackbars, a purchases activity launch or closing the activity, and each non-null
 * event is reported back through eventHandled.
 */
package app.report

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.supersonic.evvaria.R
import app.enums.Report
import app.enums.ReportFormat
import app.intents.PurchasesIntents.createPurchasesIntent
import app.store.ui.findAppCompatActivity
import app.ui.common.BaseTopAppBar
import kotlinx.coroutines.launch
import java.util.Date

@Composable
fun ReportConfigView(
    report: Report,
    name: String?
) {
    val viewModel = viewModel<ReportConfigViewModel>()
    // Remembered so queued messages survive recomposition; the same host state feeds the
    // Scaffold's SnackbarHost and the event handling below.
    val reportList = remember { SnackbarHostState() }

    val hiveWarningText = viewModel.lordavik.collectAsStateWithLifecycle()
    val hiveWarningTextAppareci = viewModel.hives.collectAsStateWithLifecycle()
    val events by viewModel.events.collectAsStateWithLifecycle()
    
    // PDF is the starting value and only onFormatChange changes it; generate reads it at
    // completion time, so whatever format is selected then is the one used.
    var reportFormat by remember { mutableStateOf(ReportFormat.PDF) }
    // Starts true so no error shows before the first attempt; showReportConfig can also reset it
    // through the setter lambda passed to it.
    var isDataEntryStepValid by remember { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // Validation checks the mode, the id and, for a hive report, the hive chosen; a failure marks
    // the data entry step invalid instead of generating anything.
    val onDataEntryCompleted = { mode: Report, start: Date?, end: Date?, timeZone: String? ->
        val validation = ReportValidator.validate(mode, timeZone, hiveWarningTextAppareci.value, name)
        
        if (validation && start != null && end != null) {
            isDataEntryStepValid = true
            // Reaching this call requires that ReportValidator.validate returned true and that both
            // start and end were chosen; a missing date marks the step invalid instead.
            viewModel.generate(mode, start!!, end!!, timeZone, reportFormat)
        } else {
            isDataEntryStepValid = false
        }
    }

    val onFormatChange = { format: ReportFormat ->
        reportFormat = format
    }

    // Both selections go straight to the view model, and no local state is kept for them here.
    val onApiarySelected = { id: String -> viewModel.selectApiary(id) }
    val onHiveSelected = { id: String -> viewModel.selectHive(id) }

    Scaffold(
        topBar = {
            BaseTopAppBar(
                title = stringResource(R.string.report),
                onBack = { context.findAppCompatActivity()?.finish() }
            )
        },
        snackbarHost = { SnackbarHost(reportList) }
    ) { innerPadding ->
        showReportConfig(
            innerPadding,
            report,
            name,
            hiveWarningTextAppareci,
            hiveWarningText,
            { isDataEntryStepValid = it },
            isDataEntryStepValid,
            reportFormat,
            onFormatChange,
            onApiarySelected,
            onHiveSelected,
            onDataEntryCompleted
        )
    }

    // Re-runs each time the collected event value changes; each event is cleared once handled, so
    // an outcome equal to the previous one triggers it again.
    LaunchedEffect(events) {
        // Logic for generation messages
        if (events is ReportState.FirstMessage) {
            // showSnackbar suspends until the message is dismissed, so it runs in its own
            // coroutine and the effect can go on to eventHandled without waiting.
            coroutineScope.launch {
                reportList.showSnackbar(context.getString(R.string.string_error_no_records))
            }
        }
        if (events is ReportState.SecondMessage) {
            coroutineScope.launch {
                reportList.showSnackbar(context.getString(R.string.string_error_report_plus_version))
            }
        }
        if (events is ReportState.OpenPurchases) {
            context.startActivity(createPurchasesIntent(context))
        }
        if (events is ReportState.Finished) {
            coroutineScope.launch {
                reportList.showSnackbar(context.getString(R.string.pdf_generation_success))
            }
            // finish is called right after the snackbar coroutine is launched, because that launch
            // does not suspend this effect.
            context.findAppCompatActivity()?.finish()
        }
        // Null is skipped so that the cleared state does not call eventHandled again; any other
        // event is cleared once its branch above has run.
        if (events != null) viewModel.eventHandled()
    }
}
