/*
 * Shows a screen listing the reports available for a given report type and starts the matching
 * report screen when the user picks one. The list comes from ReportSelectionViewModel, and the
 * tapped report is handed back to it through select, so the chosen report flows back in as
 * selectedReport state. A plain selection opens its screen at once. A combined hive-or-apiary
 * report first shows SelectHiveApiaryReport, and the answer picks the concrete report to open.
 * Each path then calls select(null), the same call the dialog makes on dismiss.
 */
package app.report

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.supersonic.evvaria.R
import app.enums.Report
import app.enums.ReportType
import app.store.ui.findAppCompatActivity
import app.ui.common.BaseListItem
import app.ui.common.BaseTopAppBar
import logging.Logger
import navigation.IntentFactory
import app.viewmodel.ReportSelectionViewModel

@Composable
fun ReportSelectionList(reportType: ReportType, extra: String?) {

    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the list and
    // the selection survive recomposition and configuration changes.
    val viewModel = viewModel<ReportSelectionViewModel>()
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // reports and selectedReport stop updating while the screen is in the background.
    val reports = viewModel.reports.collectAsStateWithLifecycle()
    val selectedReport = viewModel.selectedReport.collectAsStateWithLifecycle()
    val state = remember { SnackbarHostState() }
    val context = LocalContext.current

    // The back action finishes the hosting AppCompatActivity; if findAppCompatActivity returns
    // null, the safe call does nothing.
    Scaffold(
        topBar = {
            BaseTopAppBar(
                title = stringResource(id = R.string.reports),
                onBack = { context.findAppCompatActivity()?.finish() }
            )
        },
        snackbarHost = { SnackbarHost(state) },
        content = { innerPadding ->
            Logger.log("UserDevices.UserDeviceLoaded")
            LazyColumn(modifier = Modifier.padding(innerPadding)) {
                (reports.value as? List<Report>)?.let {
                    // Each report becomes one row followed by a divider. A tap passes that report
                    // to select, which drives the when block below.
                    items(it) { report ->
                        ReportListItem(
                            report = report,
                            onReportSelected = { viewModel.select(report) }
                        )
                        HorizontalDivider()
                    }
                }
            }
        }
    )

    // Combined reports first ask whether the report is for a hive or for an apiary
    when (selectedReport.value) {
        // These three combined values open the dialog instead of a screen. The answer maps to the
        // concrete report: for example, HIVE_APIARY_HARVEST followed by the hive row opens
        // HIVE_HARVEST, while the apiary row opens APIARY_HARVEST.
        Report.HIVE_APIARY_FEEDING,
        Report.HIVE_APIARY_HARVEST,
        Report.HIVE_APIARY_TREATMENT -> {
            SelectHiveApiaryReport(
                onDismiss = { viewModel.select(null) },
                onHiveSelected = {
                    when (selectedReport.value) {
                        // The callback reads selectedReport.value again at click time. A value
                        // outside the three combined ones launches nothing here, but still hands
                        // null to select.
                        Report.HIVE_APIARY_FEEDING ->
                            context.startActivity(
                                IntentFactory.create(context, Report.HIVE_FEEDING, extra)
                            )
                        Report.HIVE_APIARY_HARVEST ->
                            context.startActivity(
                                IntentFactory.create(context, Report.HIVE_HARVEST, extra)
                            )
                        Report.HIVE_APIARY_TREATMENT ->
                            context.startActivity(
                                IntentFactory.create(context, Report.HIVE_TREATMENT, extra)
                            )
                        else -> {}
                    }
                    viewModel.select(null)
                },
                onApiarySelected = {
                    when (selectedReport.value) {
                        // This mirrors the hive branch with the APIARY_ reports, and the same
                        // extra is passed through to IntentFactory.
                        Report.HIVE_APIARY_FEEDING ->
                            context.startActivity(
                                IntentFactory.create(context, Report.APIARY_FEEDING, extra)
                            )
                        Report.HIVE_APIARY_HARVEST ->
                            context.startActivity(
                                IntentFactory.create(context, Report.APIARY_HARVEST, extra)
                            )
                        Report.HIVE_APIARY_TREATMENT ->
                            context.startActivity(
                                IntentFactory.create(context, Report.APIARY_TREATMENT, extra)
                            )
                        else -> {}
                    }
                    viewModel.select(null)
                },
            )
        }
        else -> {
            // Any other non-null selection starts its screen directly during composition.
            // select(null) follows so the flow matches the dialog paths; a null selection shows
            // nothing.
            selectedReport.value?.let {
                context.startActivity(IntentFactory.create(context, it, extra))
                viewModel.select(null)
            }
        }
    }

    // The effect is keyed on reports.value. It runs load with reportType on first composition and
    // restarts whenever that value changes.
    LaunchedEffect(reports.value) {
        viewModel.load(reportType)
    }
}


/**
 * Asks whether a combined report is meant for a hive or for an apiary, using two tappable rows
 * under a title. Each row calls only its own callback and does not close the dialog itself;
 * closing depends on the caller changing state. Tapping outside the dialog or pressing back calls
 * onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectHiveApiaryReport(
    onDismiss: () -> Unit,
    onHiveSelected: () -> Unit,
    onApiarySelected: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(horizontal = 8.dp, vertical = 16.dp),
        content = {
            Column(Modifier.fillMaxWidth()) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.report_type),
                    modifier = modifier.padding(horizontal = 16.dp),
                    style = MaterialTheme.typography.titleMedium,
                )
                Spacer(Modifier.height(8.dp))
                // The caller's modifier is extended with the click handler, so any padding or
                // background passed in also applies to this row.
                BaseListItem(
                    title = stringResource(R.string.hive),
                    modifier = modifier.clickable(onClick = onHiveSelected),
                    background = ReportUiColors.a()
                )
                // A 1dp divider in the outlineVariant colour separates the two choices.
                HorizontalDivider(
                    modifier = Modifier.height(1.dp),
                    color = MaterialTheme.colorScheme.outlineVariant
                )
                BaseListItem(
                    title = stringResource(R.string.apiary),
                    modifier = modifier.clickable(onClick = onApiarySelected),
                    background = ReportUiColors.b()
                )
            }
        }
    )
}
