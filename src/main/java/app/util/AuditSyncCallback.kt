package app.util

import com.supersonic.evvaria.mvp.model.BaseModel

/** Told by AuditDiffer.notifyNewAudits of each server version the local audit rows lack. */
interface AuditSyncCallback {
    fun onAudit(model: BaseModel)
}
