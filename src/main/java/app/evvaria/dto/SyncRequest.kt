package app.evvaria.dto

import app.enums.ParentType
import com.supersonic.evvaria.mvp.model.BaseModel

/**
 * Body of PUT api/uploadsync: one batch of objects of a single kind, named by type.
 */
data class SyncRequest(
    val objects: List<BaseModel>,
    val type: ParentType
)
