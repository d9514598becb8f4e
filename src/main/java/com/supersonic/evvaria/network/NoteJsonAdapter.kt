/*
 * Converts between the NoteJson wire model and the Note domain model in both directions for Moshi,
 * renaming audio to voice and photos to images when reading.
 */
package com.supersonic.evvaria.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import androidx.annotation.Keep

import com.supersonic.evvaria.mvp.model.Note
import com.supersonic.evvaria.network.modelJson.NoteJson

@Keep
class NoteJsonAdapter {
    @FromJson
    fun fromJson(noteJson: NoteJson): Note {
        val latestVersion = noteJson.latest_version
        return Note(text = noteJson.text,
            voice = noteJson.audio,
            images = noteJson.photos,
            inspectionId = noteJson.inspection_id,
            created = noteJson.created,
            modified = noteJson.modified,
            localId = noteJson.local_id).apply {
                this.latestVersion = latestVersion
            }
    }

    @ToJson
    fun toJson(note: Note): NoteJson {
        // Outgoing notes always send audio, photos and latest_version as null, so only the text,
        // ids and timestamps carry values in the written JSON.
        return NoteJson(
            text = note.text,
            audio = null,
            photos = null,
            inspection_id = note.inspectionId,
            created = note.created,
            modified = note.modified,
            local_id = note.localId,
            latest_version = null
        )
    }
}
