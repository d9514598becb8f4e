package app.evvaria.dto

/** The current weather at an apiary, with the daily forecast for the next days. */
data class ForecastData(
    val windSpeed: Double,
    val humidity: Double,
    val cloudiness: Double,
    val temperature: Double,
    val perceivedTemperature: Double,
    val precipitation: Double,
    val description: String,
    val timestamp: Long,
    val maxTemp: Double,
    val minTemp: Double,
    val icon: String?,
    val forecast: List<ForecastWeather>
)
