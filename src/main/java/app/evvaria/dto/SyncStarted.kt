package app.evvaria.dto

/** The status request has been sent and no answer has come yet. */
object SyncStarted : WeatherState()
