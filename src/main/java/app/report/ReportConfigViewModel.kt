/*
 * Holds the report screen's chosen apiary and hive as state flows, and turns the progress of a
 * report request into one-shot screen states. selectApiary and selectHive load through
 * ApiaryRepository in viewModelScope and publish to lordavik and hives. generate collects
 * UserRepository.requestReport and maps each outcome onto events. The screen must call
 * eventHandled after acting on an event.
 */
package app.report

import androidx.lifecycle.viewModelScope
import app.enums.Report
import app.enums.ReportFormat
import app.repository.ApiaryRepository
import app.repository.UserRepository
import app.util.CsvSupport
import app.util.UserSession
import app.viewmodel.BaseViewModel
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.Hive
import com.supersonic.evvaria.mvp.model.ReportRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import report.ReportState as RequestState
import java.util.Date

/** The apiary or hive a report is about, and the request of the report from the server. */
class ReportConfigViewModel(
    private val userRepository: UserRepository,
    private val apiaryRepository: ApiaryRepository,
    private val userManager: UserSession
) : BaseViewModel() {
    private val apiary = MutableStateFlow<Apiary?>(null)
    val lordavik: StateFlow<Apiary?> = apiary.asStateFlow()

    private val hive = MutableStateFlow<Hive?>(null)
    val hives: StateFlow<Hive?> = hive.asStateFlow()

    private val state = MutableStateFlow<ReportState?>(null)
    val events: StateFlow<ReportState?> = state.asStateFlow()

    /**
     * Both flows stay null until their first load returns.
     */
    fun selectApiary(localId: String) {
        viewModelScope.launch { apiary.value = apiaryRepository.getApiary(localId) }
    }

    fun selectHive(localId: String) {
        viewModelScope.launch { hive.value = apiaryRepository.getHive(localId) }
    }

    /**
     * Only final outcomes change events. Loading is ignored, so events stays as it was while the
     * request runs.
     */
    fun generate(report: Report, from: Date, to: Date, localId: String?, format: ReportFormat) {
        viewModelScope.launch {
            userRepository.requestReport(ReportRequest(localId, report, from, to, format)).collect {
                when (it) {
                    RequestState.Success -> state.value = ReportState.Finished
                    RequestState.Failure -> state.value = ReportState.FirstMessage
                    // For a CSV refusal the state depends on the session: a guest gets
                    // SecondMessage, anyone else gets OpenPurchases.
                    RequestState.CsvUnsupported -> state.value =
                        if (CsvSupport.isGuest(userManager)) ReportState.SecondMessage else ReportState.OpenPurchases
                    RequestState.Loading -> Unit
                }
            }
        }
    }

    /** Clears the handled event, so the same outcome of a later request is heard again. */
    fun eventHandled() {
        state.value = null
    }
}
