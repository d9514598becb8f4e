/*
 * Bundles a pin with an email address as an immutable value.
 */
package app.evvaria.dto

data class RegisterPin(
    val pin: String,
    val email: String
)
