package app.evvaria.dto

/** The app versions the server still accepts, sent with the user's status. */
data class VersionConfig(
    val minVersion: Int?,
    val latestVersion: Int?
)
