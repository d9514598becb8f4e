/*
 * A plain Kotlin interface, so an implementer supplies an object with all three methods.
 * excludedModels may return null, or a list holding null entries.
 */
package app.util

import com.supersonic.evvaria.mvp.model.BaseModel

/**
 * Told by AuditDiffer.diffAudits which downloaded models are new and which are newer than the
 * stored copy, so it can store them.
 */
interface ModelSyncListener {
    fun onInsert(model: BaseModel)

    fun onUpdate(model: BaseModel)

    /**
     * What diffAudits hands back to its caller; null when nothing is set aside.
     */
    fun excludedModels(): List<BaseModel?>?
}
