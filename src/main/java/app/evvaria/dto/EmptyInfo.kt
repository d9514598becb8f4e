package app.evvaria.dto

/** No apiaries to report on. */
object EmptyInfo : WeatherState()
