package app.evvaria.dto

import app.enums.ParentType

/**
 * Body of PUT api/uploadsync: one batch of models (BaseModel) of a single kind, named by type.
 * SyncUploadAdapter writes it; objects is typed loosely so that Moshi can also build its reader.
 */
data class SyncRequest(
    val objects: List<Any>,
    val type: ParentType
)
