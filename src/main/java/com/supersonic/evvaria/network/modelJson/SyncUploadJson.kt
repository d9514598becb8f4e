package com.supersonic.evvaria.network.modelJson

import androidx.annotation.Keep
import app.enums.ParentType

/**
 * Kept for reflective mapping; each object is written with the adapter of its own class.
 */
@Keep
data class SyncUploadJson(
        val objects: List<Any?>,
        val type: ParentType
)
