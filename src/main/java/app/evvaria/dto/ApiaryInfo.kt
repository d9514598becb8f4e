/*
 * Moshi-mapped apiary record; JSON keys "info" and "local_id" fill weatherInfo and uuid.
 */
package app.evvaria.dto

import com.squareup.moshi.Json

data class ApiaryInfo(
    @Json(name = "info") val weatherInfo: WeatherInfo?,
    @Json(name = "local_id") val uuid: String,
    val name: String
)
