/*
 * Declares the server calls for the account as functions that return a Flow, so callers collect a
 * stream of states instead of awaiting one result. The state types come from the dto and report
 * packages.
 */
package app.repository

import app.evvaria.dto.DeviceState
import app.evvaria.dto.WeatherState
import com.supersonic.evvaria.mvp.model.ReportRequest
import kotlinx.coroutines.flow.Flow
import report.ReportState

/**
 * The signed-in user's account on the server: status and weather of the apiaries, the signed-in
 * devices, and reports. Each call is a flow that starts with a loading state.
 */
interface UserRepository {
    fun syncLordavik(lordavikIds: List<String>, fromCache: Boolean): Flow<WeatherState>
    fun loadSessions(): Flow<DeviceState>
    fun removePrefix(prefix: String): Flow<DeviceState>
    fun requestReport(reportConfig: ReportRequest): Flow<ReportState>
}
