/*
 * Builds the Compose screen where the user configures a report before generating it. Depending on
 * the Report value, it shows a date range, a hive or apiary picker and a file format selector,
 * then passes the chosen values to sendReport. Each picker row starts another activity through a
 * PendingIntent wrapped in an IntentSenderRequest. The result callback stores the returned id,
 * calls getHive or getApiary and marks the id valid. The caller owns selectedHive, selectedApiary,
 * the validity flag and the file format: this code only reads them and reports changes through
 * setters, and four predicates at the end choose which sections appear.
 */
package app.report

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.evvaria.dto.ErrorMessage
import app.enums.DashboardAction
import app.enums.Report
import app.enums.ReportFormat
import app.intents.ApiarySelectListIntents
import app.intents.HiveSelectListIntents
import app.ui.common.BaseDatePickerDialog
import app.ui.common.BasicButton
import app.ui.common.BaseActivity2.SELECT
import app.ui.common.SelectionView
import app.util.DateUtils
import androidx.compose.material3.ExperimentalMaterial3Api
import com.supersonic.evvaria.R
import com.supersonic.evvaria.activities.HiveListActivity
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.Hive
import java.util.Date

/**
 * Both launchers write the same selectedId, so whichever selection returned last is the id sent
 * with the report. For reports that show neither picker, selectedId keeps the localId passed in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showReportConfig(
    innerPadding: PaddingValues,
    report: Report,
    localId: String?,
    selectedHive: State<Hive?>,
    selectedApiary: State<Apiary?>,
    isLocalIdValidSetter: (Boolean) -> Unit,
    isLocalIdValid: Boolean,
    reportFileFormat: ReportFormat,
    reportFileFormatSetter: (ReportFormat) -> Unit,
    getApiary: (String) -> Unit,
    getHive: (String) -> Unit,
    sendReport: (
        report: Report,
        fromDate: Date?, to: Date?, localId: String?
    ) -> Unit
) {
    // Each flag is toggled by clicking its date row, and its dialog is composed only while the
    // flag is true.
    val isStartDatePickerOpen = remember { mutableStateOf(false) }
    val isEndDatePickerOpen = remember { mutableStateOf(false) }
    // remember has no key, so a later change to the localId argument does not reset this value
    // after the first composition.
    val selectedId = remember { mutableStateOf(localId) }
    val context = LocalContext.current
    // The default range is the last 30 days, up to today.
    val initialStartDate: Long = DateUtils.addDays(Date(), -30).time
    val initialEndDate: Long = Date().time
    // The initial dates are recomputed on every recomposition, but the picker state is only
    // created once, so only the first values take effect.
    val startPickerState = androidx.compose.material3.rememberDatePickerState(
        initialSelectedDateMillis = initialStartDate,
        selectableDates = ReportSelectableDates()
    )
    val endPickerState = androidx.compose.material3.rememberDatePickerState(
        initialSelectedDateMillis = initialEndDate,
        selectableDates = ReportSelectableDates()
    )

    // Create a launcher for apiary selection
    val selectionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            // A cancelled or failed selection leaves the previous id and validity untouched.
            return@rememberLauncherForActivityResult
        }
        val data = result.data
        // If the result carries no "apiary_id" extra, selectedId becomes null. The let below is
        // then skipped, so neither getApiary nor the validity setter runs.
        selectedId.value = data?.getStringExtra("apiary_id")
        selectedId.value?.let {
            getApiary(it)
            isLocalIdValidSetter(true)
        }
    }

    // Create a launcher for hive selection
    val hiveSelectionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            return@rememberLauncherForActivityResult
        }
        val data = result.data
        // Same handling as the apiary launcher, but it reads the "hive_id" extra and calls
        // getHive.
        selectedId.value = data?.getStringExtra("hive_id")
        selectedId.value?.let {
            isLocalIdValidSetter(true)
            getHive(it)
        }
    }

    Column(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxWidth()
    ) {
        Column(modifier = Modifier.background(MaterialTheme.colorScheme.surface)) {
            // Both rows read selectedDateMillis with !!, relying on the picker states having been
            // created with an initial date.
            if (showDateRange(report)) {
                SelectionView(
                    mode = SELECT,
                    title = stringResource(R.string.report_selection_rangeStart),
                    value = DateUtils.formatDefault(Date(startPickerState.selectedDateMillis!!)),
                    modifier = Modifier
                        .clickable {
                            // Toggles rather than sets, so a second click on the row while the
                            // flag is true closes the dialog.
                            isStartDatePickerOpen.value = !isStartDatePickerOpen.value
                        }
                )
                SelectionView(
                    mode = SELECT,
                    title = stringResource(R.string.report_selection_rangeEnd),
                    value = DateUtils.formatDefault(Date(endPickerState.selectedDateMillis!!)),
                    modifier = Modifier
                        .clickable {
                            isEndDatePickerOpen.value = !isEndDatePickerOpen.value
                        },
                )
            }

            if (showHiveSelector(report)) {
                showHiveSelectionView(
                    selectedHive = selectedHive,
                    isLocalIdValid = isLocalIdValid,
                    context = context,
                    selectionLauncher = hiveSelectionLauncher
                )
            }
            if (showApiarySelector(report)) {
                showApiarySelectionView(
                    selectedApiary = selectedApiary,
                    isLocalIdValid = isLocalIdValid,
                    context = context,
                    report = report,
                    selectionLauncher = selectionLauncher
                )
            }
            if (showFileFormatSection(report)) {
                Spacer(modifier = Modifier.height(8.dp))
                FileFormatSelector(
                    reportFileFormat = reportFileFormat,
                    reportFileFormatSetter = reportFileFormatSetter
                )
            }
        }
        // The weighted spacer takes the leftover height of the column, pushing the divider and
        // button to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        HorizontalDivider(
            modifier = Modifier.height(0.5.dp),
            color = MaterialTheme.colorScheme.outline
        )
        Box(modifier = Modifier.padding(16.dp)) {
            // The picker dates are sent even when the date rows are hidden. For ALL_QUEEN, for
            // example, the default last-30-days range still reaches sendReport.
            BasicButton(
                onClick = {
                    sendReport(
                        report,
                        startPickerState.selectedDateMillis?.let { Date(it) },
                        endPickerState.selectedDateMillis?.let {
                            // The end date is moved to the end of its day, so records from the
                            // whole last day fall inside the range. The start date is sent as the
                            // picker gives it.
                            DateUtils.endOfDay(
                                Date(it)
                            )
                        },
                        selectedId.value
                    )
                },
                text = stringResource(id = R.string.report_generate_button_caption)
            )
        }

        // change date dialog
        if (isStartDatePickerOpen.value) {
            // After a pick, a start later than the end is clamped to the end. For example,
            // choosing the 20th when the end is the 15th sets the start to the 15th. A null date
            // counts as 0 in the comparison.
            BaseDatePickerDialog(
                datePickerState = startPickerState,
                onDateSelected = {
                    isStartDatePickerOpen.value = false
                    // check ranges
                    if ((it ?: 0) > (endPickerState.selectedDateMillis ?: 0))
                        startPickerState.selectedDateMillis = endPickerState.selectedDateMillis
                },
                onDismiss = {
                    isStartDatePickerOpen.value = false
                })
        }
        if (isEndDatePickerOpen.value) {
            // This mirrors the start check: an end earlier than the start is raised to the start
            // date.
            BaseDatePickerDialog(
                datePickerState = endPickerState,
                onDateSelected = {
                    isEndDatePickerOpen.value = false
                    // check ranges
                    if ((it ?: 0) < (startPickerState.selectedDateMillis ?: 0))
                        endPickerState.selectedDateMillis = startPickerState.selectedDateMillis
                },
                onDismiss = {
                    isEndDatePickerOpen.value = false
                })
        }
    }
}

/**
 * ALL_QUEEN and SEASON_SUMMARY get a row with an empty onClick and no error state, so the apiary
 * cannot be picked there. The other apiary reports open the apiary list and show the validation
 * error.
 */
@Composable
private fun showApiarySelectionView(
    selectedApiary: State<Apiary?>,
    isLocalIdValid: Boolean,
    context: Context,
    report: Report,
    selectionLauncher: ActivityResultLauncher<IntentSenderRequest>
) {
    when (report) {
        Report.ALL_QUEEN, Report.SEASON_SUMMARY -> {
            SelectionView(
                mode = SELECT,
                title = stringResource(R.string.report_selection_title_apiary_single),
                value = selectedApiary.value?.name
                    ?: stringResource(R.string.report_apiary_not_specified),
                onClick = {}
            )
        }

        else -> {
            SelectionView(
                mode = SELECT,
                title = stringResource(R.string.report_selection_title_apiary_single),
                value = selectedApiary.value?.name
                    ?: stringResource(R.string.report_hive_not_specified),
                modifier = Modifier
                    .clickable {
                        // A new PendingIntent is built on each click, using the
                        // REQUEST_SELECT_APIARY request code and FLAG_MUTABLE.
                        val pendingIntent = PendingIntent.getActivity(
                            context,
                            HiveListActivity.REQUEST_SELECT_APIARY,
                            ApiarySelectListIntents.createApiarySelectListIntent(context, DashboardAction.REPORT),
                            PendingIntent.FLAG_MUTABLE
                        )
                        // The result arrives in the selectionLauncher callback inside
                        // showReportConfig.
                        selectionLauncher.launch(IntentSenderRequest.Builder(pendingIntent).build())
                    },
                errorState = getValidationError(isLocalIdValid)
            )
        }
    }
}

/**
 * Always clickable: opens the hive list in REPORT mode and routes the result to
 * hiveSelectionLauncher.
 */
@Composable
private fun showHiveSelectionView(
    selectedHive: State<Hive?>,
    isLocalIdValid: Boolean,
    context: Context,
    selectionLauncher: ActivityResultLauncher<IntentSenderRequest>
) {
    SelectionView(
        mode = SELECT,
        title = stringResource(R.string.report_hive),
        value = selectedHive.value?.name
            ?: stringResource(R.string.report_hive_not_specified),
        modifier = Modifier
            .clickable {
                // FLAG_ONE_SHOT allows the PendingIntent to be sent only once, so a fresh one is
                // created for each click.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    HiveListActivity.REQUEST_MOVE_HIVES,
                    HiveSelectListIntents.createHiveSelectListIntent(context, DashboardAction.REPORT, false),
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
                )
                selectionLauncher.launch(IntentSenderRequest.Builder(pendingIntent).build())
            },
        errorState = getValidationError(isLocalIdValid)
    )
}

/**
 * Returns an error only when the id is invalid. The same hive-selection message is used for both
 * the hive and the apiary rows.
 */
@Composable
private fun getValidationError(isLocalIdValid: Boolean): ErrorMessage? =
    if (!isLocalIdValid) {
        ErrorMessage(message = stringResource(R.string.report_error_hiveSelection))
    } else {
        null
    }

/**
 * True for the four APIARY_ reports and for ALL_QUEEN and SEASON_SUMMARY; every other report hides
 * the apiary row.
 */
private fun showApiarySelector(report: Report): Boolean {
    return when (report) {
        Report.APIARY_FEEDING, Report.APIARY_HARVEST, Report.APIARY_TREATMENT,
        Report.APIARY_QUEEN, Report.ALL_QUEEN, Report.SEASON_SUMMARY -> true

        else -> false
    }
}

/**
 * Only the two queen reports hide the date range; every other report shows it.
 */
private fun showDateRange(report: Report): Boolean {
    return report != Report.ALL_QUEEN && report != Report.APIARY_QUEEN
}

/**
 * True for the four HIVE_ reports. No value in this list also appears in showApiarySelector, so at
 * most one picker is shown at a time.
 */
private fun showHiveSelector(report: Report): Boolean {
    return when (report) {
        Report.HIVE_ACTIVITY, Report.HIVE_HARVEST,
        Report.HIVE_FEEDING, Report.HIVE_TREATMENT -> true

        else -> false
    }
}

/**
 * Shows the format selector for ALL_QUEEN, SEASON_SUMMARY, APIARY_FEEDING and APIARY_HARVEST. For
 * other reports, reportFileFormat is left at whatever the caller holds.
 */
fun showFileFormatSection(report: Report): Boolean {

    return when (report) {
        Report.ALL_QUEEN, Report.SEASON_SUMMARY, Report.APIARY_FEEDING, Report.APIARY_HARVEST -> true
        else -> false
    }
}
