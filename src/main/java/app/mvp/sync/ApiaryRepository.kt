/*
 * Each operation returns a cold Flow that first emits a loading or started state and then one
 * result or error state. Network calls run on Dispatchers.IO and use the session token as the
 * bearer. Exceptions inside each try block become error states rather than escaping to the
 * collector. Syncing either builds a status from local apiaries with generated forecast values, or
 * fetches the remote status. The remote path then writes its purchasedTo into the stored last-sync
 * record and caches it before emitting.
 */
package app.mvp.sync

import app.network.api.EvvaRiaCoroutineApi
import app.evvaria.dto.ApiaryInfo
import app.evvaria.dto.DeviceState
import app.evvaria.dto.EmptyInfo
import app.evvaria.dto.ForecastData
import app.evvaria.dto.ForecastWeather
import app.evvaria.dto.StatusUser
import app.evvaria.dto.UserWeatherConnectionError
import app.evvaria.dto.SyncStarted
import app.evvaria.dto.WeatherInfo
import app.evvaria.dto.WeatherState
import app.enums.ReportFormat
import app.util.ApiaryCache
import app.util.CsvSupport
import app.util.DateUtils
import util.RandomUtils
import app.util.UserSession
import com.supersonic.evvaria.database.BeeDatabase
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.ReportRequest
import report.ReportState
import app.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import java.util.Date

class ApiaryRepository(
    val localDataSource: BeeDatabase,
    val remoteDataSource: EvvaRiaCoroutineApi,
    val userManager: UserSession
) : UserRepository {

    override fun syncLordavik(
        lordavikIds: List<String>,
        fromCache: Boolean
    ): Flow<WeatherState> = flow {

        // Emitted before any check, so an empty id list still yields SyncStarted followed by
        // EmptyInfo.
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
                val localLordavik = localDataSource.apiaryDao().getPending()
                val result = buildSyncResult(localLordavik)

                emit(result)
                return@flow
            }

            // 3️⃣ Otherwise fetch from API
            val status = withContext(Dispatchers.IO) {
                // The ids are sent as one comma-joined string, so ["a", "b"] becomes "a,b".
                remoteDataSource.fetchUserStatus(
                    bearer = userManager.getToken(),
                    ids = lordavikIds.joinToString(",")
                )
            }

            // 4️⃣ Persist sync metadata
            updateLastSyncDate(status)
            ApiaryCache.put(status)

            emit(status)

        } catch (e: Exception) {
            emit(UserWeatherConnectionError(e))
        }
    }

    override fun loadSessions(): Flow<DeviceState> = flow {

        emit(DeviceState.UserDevicesLoading)

        try {
            val deviceInfo = withContext(Dispatchers.IO) {
                remoteDataSource.fetchSessions(bearer = userManager.getToken())
            }

            emit(
                DeviceState.UserDeviceLoaded(
                    sessions = deviceInfo,
                    currentPrefix = userManager.lastSync?.prefix ?: ""
                )
            )

        } catch (e: Exception) {
            emit(DeviceState.UserDevicesConnectionError(e))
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
            // Returning here means an unsupported CSV request never reaches the network.
            emit(ReportState.CsvUnsupported)
            return@flow
        }

        try {
            val response = withContext(Dispatchers.IO) {
                remoteDataSource.postReport(
                    bearer = userManager.getToken(),
                    reportRequest = reportConfig
                )
            }

            when {
                // A non-successful response and a thrown exception both end in Failure, so
                // collectors cannot tell them apart.
                response.isSuccessful -> emit(ReportState.Success)
                else -> emit(ReportState.Failure)
            }

        } catch (e: Exception) {
            emit(ReportState.Failure)
        }
    }

    override fun removePrefix(prefix: String): Flow<DeviceState> = flow {

        emit(DeviceState.UserDevicesLoading)

        try {
            withContext(Dispatchers.IO) {
                remoteDataSource.deleteSession(
                    bearer = userManager.getToken(),
                    prefix = prefix
                )
            }

            // Reported as removed whatever the response says
            emit(DeviceState.UserDeviceRemoved(true))

        } catch (e: Exception) {
            emit(DeviceState.UserDevicesConnectionError(e))
        }
    }


    // -------- Weather mocking -------- //

    private fun buildForecastData(apiary: Apiary): ForecastData {
        // The current readings are random on every call, while the six forecast entries below
        // always carry the same numbers.
        val temperature = RandomUtils.randomDouble(0, 20)
        val perceivedTemp = RandomUtils.randomDouble(0, 20)
        val precipitationMm = RandomUtils.randomDouble(0, 7)
        // Milliseconds are turned into whole seconds by integer division, for example
        // 1,700,000,000,123 becomes 1,700,000,000.
        val now = Date().time / 1000

        // The entries cover today and the next five days, each stamped in seconds via
        // DateUtils.addDays on a fresh Date.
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
                DateUtils.addDays(Date(), 1).time / 1000,
                null
            ),
            ForecastWeather(
                18.0,
                0.3,
                13.0,
                8.0,
                DateUtils.addDays(Date(), 2).time / 1000,
                null
            ),
            ForecastWeather(
                18.0,
                0.3,
                17.0,
                6.0,
                DateUtils.addDays(Date(), 3).time / 1000,
                null
            ),
            ForecastWeather(
                10.0,
                0.3,
                15.0,
                7.0,
                DateUtils.addDays(Date(), 4).time / 1000,
                null
            ),
            ForecastWeather(
                12.0,
                0.3,
                13.0,
                3.0,
                DateUtils.addDays(Date(), 5).time / 1000,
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
        // Every apiary gets its own freshly generated ForecastData, keyed by its localId rather
        // than a server id.
        return if (lordavik.isNotEmpty()) {

            val apiaryInfos = lordavik.map { apiary ->
                val forecast = buildForecastData(apiary)

                ApiaryInfo(
                    weatherInfo = WeatherInfo(forecast),
                    uuid = apiary.localId,
                    name = apiary.name
                )
            }

            // The timestamp is the build time, so two cache reads give different dates even when
            // the same apiaries are returned.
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
        // Only purchasedTo is taken from the sync result; its other fields are not persisted here.
        val syncDate = syncResult.purchasedTo

        // When lastSync is null, apply is skipped and nothing is inserted. Otherwise the same
        // session object is changed in place and then written to the user table, so the in-memory
        // and stored values match.
        userManager.lastSync?.apply {
            purchasedTo = syncDate
        }?.also { sync ->
            localDataSource.userDao().insert(sync)
        }
    }
}
