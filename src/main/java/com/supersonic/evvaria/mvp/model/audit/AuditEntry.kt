/*
 * Lets history code read any snapshot's change time and inspection link.
 */
package com.supersonic.evvaria.mvp.model.audit

import java.util.Date

/** A snapshot of an entity, taken when it changed or at an inspection. */
abstract class AuditEntry {
    abstract val modified: Date?
    abstract val inspectionLocalId: String?
}
