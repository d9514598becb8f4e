/*
 * Holds one StatusUser in memory for the whole process. put replaces it and clear empties it;
 * nothing survives a restart.
 */
package app.util

import app.evvaria.dto.StatusUser

/** The user status last fetched from the server, kept until a sync clears it. */
object ApiaryCache {
    private var user: StatusUser? = null

    fun getUser(): StatusUser? = user

    fun put(status: StatusUser) {
        user = status
    }

    fun clear() {
        user = null
    }
}
