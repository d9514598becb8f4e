package app.mvp.sync

import api.RemoteApi
import app.evvaria.dto.ApiaryInfo
import app.evvaria.dto.DeviceState
import app.evvaria.dto.EmptyInfo
import app.evvaria.dto.ForecastData
import app.evvaria.dto.ForecastWeather
import app.evvaria.dto.StatusUser
import dto.SyncError
import app.evvaria.dto.SyncStarted
import app.evvaria.dto.WeatherInfo
import app.evvaria.dto.WeatherState
import app.enums.ReportFormat
import app.util.CsvSupport
import app.util.DateUtils
import util.RandomUtils
import app.util.UserSession
import com.supersonic.evvaria.database.BeeDatabase
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.ReportRequest
import report.ReportState
import repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import java.util.Date

class ApiaryRepository(
    val localDataSource: BeeDatabase,
    val remoteDataSource: RemoteApi,
    val userManager: UserSession
) : UserRepository {

    override fun syncLordavik(
        lordavikIds: List<String>,
        fromCache: Boolean
    ): Flow<WeatherState> = flow {

        emit(SyncStarted)

        try {
            // 1️⃣ No lordavik requested
            if (lordavikIds.isEmpty()) {
                emit(EmptyInfo)
                return@flow
            }

            // 2️⃣ Cache requested ⇒ build the result from local lordavik only
            if (fromCache) {
                // The cache path ignores lordavikIds and reads every local apiary, so the result
                // is not limited to the requested ids.
                val localLordavik = localDataSource.apiaryDao().getAll()
                val result = buildSyncResult(localLordavik)

                emit(result)
                return@flow
            }

            // 3️⃣ Otherwise fetch from API
            val status = withContext(Dispatchers.IO) {
                // The id list is sent as one comma-joined string, so ids are assumed not to
                // contain commas themselves.
                remoteDataSource.syncLordavik(
                    userId = userManager.userId(),
                    ids = lordavikIds.joinToString(",")
                )
            }

            // 4️⃣ Persist sync metadata
            updateLastSyncDate(status)

            emit(status)

        } catch (e: Exception) {
            // Any exception, including one from persisting the sync date, becomes SyncError after
            // SyncStarted, so collectors always see a start state first.
            emit(SyncError(e))
        }
    }

    override fun loadSessions(): Flow<DeviceState> = flow {

        emit(DeviceState.DevicesLoading)

        try {
            val deviceInfo = withContext(Dispatchers.IO) {
                remoteDataSource.getSessions(userId = userManager.userId())
            }

            // currentPrefix is read after the remote call returns, so it reflects the session
            // state at emit time.
            emit(
                DeviceState.SessionsLoaded(
                    deviceIds = deviceInfo,
                    currentPrefix = userManager.currentPrefix()
                )
            )

        } catch (e: Exception) {
            emit(DeviceState.DevicesConnectionError(e))
        }
    }

    override fun requestReport(
        reportConfig: ReportRequest
    ): Flow<ReportState> = flow {

        emit(ReportState.Loading)

        // 🔒 Check CSV availability for user
        if (reportConfig.reportFormat == ReportFormat.CSV &&
            !CsvSupport.checker.isEnabledFor(userManager)
        ) {
            emit(ReportState.CsvUnsupported)
            return@flow
        }

        try {
            val response = withContext(Dispatchers.IO) {
                remoteDataSource.generateReport(
                    userId = userManager.userId(),
                    reportRequest = reportConfig
                )
            }

            when {
                // Success depends only on response.e(); any other result, like any thrown
                // exception, is reported as Failure.
                response.e() -> emit(ReportState.Success)
                else -> emit(ReportState.Failure)
            }

        } catch (e: Exception) {
            emit(ReportState.Failure)
        }
    }

    override fun removePrefix(prefix: String): Flow<DeviceState> = flow {

        emit(DeviceState.DevicesLoading)

        try {
            withContext(Dispatchers.IO) {
                remoteDataSource.removeSession(
                    userId = userManager.userId(),
                    sessionId = prefix
                )
            }

            // Reported as removed whatever the response says
            emit(DeviceState.DeviceRemoved(true))

        } catch (e: Exception) {
            emit(DeviceState.DevicesConnectionError(e))
        }
    }


    // -------- Weather mocking -------- //

    private fun buildForecastData(apiary: Apiary): ForecastData {
        // Current readings are random on each call, so two cache syncs of the same apiary give
        // different values.
        val temperature = RandomUtils.randomDouble(0, 20)
        val perceivedTemp = RandomUtils.randomDouble(0, 20)
        val precipitationMm = RandomUtils.randomDouble(0, 7)
        // Timestamps are in epoch seconds: milliseconds divided by 1000 and truncated.
        val now = Date().time / 1000

        // Six fixed daily entries, today plus the next five days, each stamped with the current
        // time shifted by that many days.
        val forecast = arrayListOf(
            ForecastWeather(
                12.0,
                0.3,
                13.0,
                6.0,
                Date().time / 1000,
                null
            ),
            ForecastWeather(
                14.0,
                0.3,
                17.0,
                3.0,
                DateUtils.formatter.shiftByDays(Date(), 1).time / 1000,
                null
            ),
            ForecastWeather(
                18.0,
                0.3,
                13.0,
                8.0,
                DateUtils.formatter.shiftByDays(Date(), 2).time / 1000,
                null
            ),
            ForecastWeather(
                18.0,
                0.3,
                17.0,
                6.0,
                DateUtils.formatter.shiftByDays(Date(), 3).time / 1000,
                null
            ),
            ForecastWeather(
                10.0,
                0.3,
                15.0,
                7.0,
                DateUtils.formatter.shiftByDays(Date(), 4).time / 1000,
                null
            ),
            ForecastWeather(
                12.0,
                0.3,
                13.0,
                3.0,
                DateUtils.formatter.shiftByDays(Date(), 5).time / 1000,
                null
            )
        )

        return ForecastData(
            10.0,
            12.0,
            0.2,
            temperature,
            perceivedTemp,
            precipitationMm,
            "Pogodnie",
            now,
            12.0,
            12.0,
            null,
            forecast
        )
    }

    /**
     * Returns EmptyInfo when there are no local lordavik, so the cache path can end in EmptyInfo
     * even though ids were given.
     */
    private fun buildSyncResult(lordavik: List<Apiary>): WeatherState {
        return if (lordavik.isNotEmpty()) {

            val apiaryInfos = lordavik.map { apiary ->
                val forecast = buildForecastData(apiary)

                ApiaryInfo(
                    weatherInfo = WeatherInfo(forecast),
                    uuid = apiary.localId,
                    name = apiary.name
                )
            }

            StatusUser(
                apiaryInfos,
                2,
                Date(),
                null
            )

        } else {
            EmptyInfo
        }
    }

    // -------- Persistence helpers -------- //

    private fun updateLastSyncDate(syncResult: StatusUser) {
        // The stored last-sync date is taken from purchasedTo of the sync result, not from the
        // current time.
        val syncDate = syncResult.purchasedTo

        // When lastSync() returns null nothing is saved, and no error reaches the caller.
        userManager.lastSync()?.apply {
            date = syncDate
        }?.also { sync ->
            localDataSource.lastSyncDao().save(sync)
        }
    }
}
