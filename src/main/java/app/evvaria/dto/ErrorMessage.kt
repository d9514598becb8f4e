package app.evvaria.dto

/** A validation message shown under a form field. */
data class ErrorMessage(val message: String)
