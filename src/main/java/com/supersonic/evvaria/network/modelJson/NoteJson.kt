/*
 * Holds one note record: text, audio, photos and the inspection link are all optional, while both
 * timestamps and local_id are required.
 */
package com.supersonic.evvaria.network.modelJson

import androidx.annotation.Keep
import java.util.Date

@Keep
data class NoteJson(
        val text: String?,
        val audio: String?,
        val photos: String?,
        val inspection_id: String?,
        val created: Date,
        val modified: Date,
        val local_id: String,
        val latest_version: Boolean?
) {
}
