/*
 * Common base that lets sync code treat any entity by id, change time and version flag.
 */
package com.supersonic.evvaria.mvp.model

import java.util.Date

/**
 * A synced entity: a client-made id, the time of its last change, and the server's flag telling
 * whether this copy is the newest.
 */
abstract class BaseModel {
    abstract val localId: String
    abstract var modified: Date
    abstract val latestVersion: Boolean?
}
