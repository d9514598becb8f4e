/*
 * Logs the status at info level through Logger, formatted with its toString.
 */
package app.util

import app.evvaria.dto.StatusUser
import logging.Logger

/** Writes each status the server reports for the user to the app's log. */
object StatusLogger {
    fun log(status: StatusUser) = Logger.info("User status: %s", status)
}
