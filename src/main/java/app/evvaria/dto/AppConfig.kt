/*
 * Holds minimum and current version strings for Android, iOS and desktop; every field is private.
 */
package app.evvaria.dto

data class AppConfig(
    private val minAndroid: String,
    private val currentAndroid: String,
    private val minIOS: String,
    private val currentIOS: String,
    private val minDesktop: String,
    private val currentDestop: String,
)
