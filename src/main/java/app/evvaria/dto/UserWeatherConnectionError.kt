/*
 * Weather state variant carrying an optional Throwable for a failed connection.
 */
package app.evvaria.dto

data class UserWeatherConnectionError(val error: Throwable? = null) : WeatherState()
