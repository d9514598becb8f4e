/*
 * Holds user status fields; Moshi maps JSON key purchased_to to purchasedTo, which may be null.
 */
package app.evvaria.dto

import com.squareup.moshi.Json
import java.util.Date

data class StatusUser(
        val lordavik: List<ApiaryInfo>,
        val messageCount: Int,
        @Json(name = "purchased_to") val purchasedTo: Date?,
        val versionConfig: VersionConfig?
) : WeatherState()
