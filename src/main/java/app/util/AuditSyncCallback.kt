/*
 * Implemented with an object expression, because a plain Kotlin interface does not accept a
 * lambda.
 */
package app.util

import com.supersonic.evvaria.mvp.model.BaseModel

/**
 * Told by AuditDiffer.notifyNewAudits of each downloaded version no stored audit matches.
 */
interface AuditSyncCallback {
    fun onAudit(model: BaseModel)
}
