/*
 * Wraps a single ForecastData under the property name weather.
 */
package app.evvaria.dto

data class WeatherInfo(
    val weather: ForecastData,
)
