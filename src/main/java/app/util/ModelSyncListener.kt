package app.util

import com.supersonic.evvaria.mvp.model.BaseModel

/**
 * Told by AuditDiffer.diffAudits what the server has that the device lacks: a model with a new id is
 * saved, and a newer version of a known one replaces its row (a removal arrives as a newer version
 * with a deleted status).
 */
interface ModelSyncListener {
    fun onModelSaved(model: BaseModel)

    fun onModelRemoved(model: BaseModel)

    // What diffAudits returns once it has reported every change
    fun getIgnoredModels(): List<BaseModel>?
}
