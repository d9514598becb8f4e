package app.evvaria.dto

import java.util.Date

data class StatusUser(
        val lordavik: List<ApiaryInfo>,
        val messageCount: Int,
        val purchased_to: Date?,
        val versionConfig: VersionConfig?
) : WeatherState()
