package app.evvaria.dto

/**
 * The info may be null when no weather has been loaded for this apiary.
 */
data class ApiaryInfo(
    val info: WeatherInfo?,
    val local_id: String,
    val name: String
)
