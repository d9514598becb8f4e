/*
 * Holds a session string and a prefix as an immutable value.
 */
package app.evvaria.dto

data class RegisterPinResponse(
    val session: String,
    val prefix: String
)
