package app.evvaria.dto

/** The server refused the session token: the user has to sign in again. */
object Unauthorized : WeatherState()
