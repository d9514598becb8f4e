package app.evvaria.dto

/**
 * Body of POST api/user/push: the device's push messaging token.
 */
data class PushToken(
    val token: String
)
