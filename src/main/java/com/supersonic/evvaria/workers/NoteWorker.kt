package com.supersonic.evvaria.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import com.supersonic.evvaria.mvp.model.Note
import G6.PhotoUtils
import q8.C_2
import q8.x_2
import q8.y_2

/**
 * Syncs one note and its photos, chosen by "note_operation".
 */
class NoteWorker(private val context: Context, private val workerParams: WorkerParameters) : BaseDaggerWorker(context, workerParams) {
    override fun startWork(): ListenableFuture<Result> {
        val future = SettableFuture.create<Result>()
        val operation = workerParams.inputData.getString("note_operation")
        val id = workerParams.inputData.getString("note_id")
        val userSession = workerParams.inputData.getString("user_session")
        // "note_id" is required, and a missing id throws before any operation runs. The note is
        // fetched by inspection id.
        val note = syncStoreRef?.getByInspectionId(id!!)


        // An unknown operation, or a CREATE/MODIFY with no stored note, leaves the future unset.
        when (operation) {
            "CREATE" -> {
                if (note != null) {
                    // Each photo upload is collected here and merged after the note upload
                    // finishes.
                    val observables = ArrayList<B7.b_2>()
                    val photos = note.images
                    if (photos != null) {
                        if (photos.isNotEmpty()) {
                            // Photo names are stored as a ';'-separated list
                            val photosDelimited = photos.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            // Empty segments between consecutive ';' are skipped. For
                            // "a.jpg;;b.jpg;" only two parts are uploaded.
                            for (photo in photosDelimited) {
                                if (photo.isNotEmpty()) {
                                    val file = PhotoUtils.getPhotoFile(context, photo)


                                    // A photo name with no file on disk throws here, ending the
                                    // whole sync.
                                    val body = C_2.a.d(x_2.e.b("image/jpeg"), file!!)
                                    val bodyPart = y_2.c_2.c.b("photo", photo, body)
                                    observables.add(dataRepository!!.uploadNoteImage(userSession!!,photo, id!!, bodyPart))
                                }
                            }
                        }
                    }
                    // The photo uploads start only after the note upload succeeds, so the server
                    // already has the note when they arrive.
                    dataRepository!!.uploadNote(userSession!!,note.localId, note)
                            .b(B7.b_2.d(observables))
                            .q(Z7.a_2.c())
                            .j(E7.a_2.a())
                            .o({
                                T8.a_2.c("Note worker created %s", note.localId)
                                future.set(Result.success())
                            }) { e ->
                        T8.a_2.b("Cannot save note")
                        future.set(resultForError(e))
                    }
                }
            }
            "DELETE" -> dataRepository!!.deleteNote(userSession!!,id!!, id)
                    .q(Z7.a_2.c())
                    .j(E7.a_2.a())
                    .o({
                        T8.a_2.c("Note deleted %s", id)
                        future.set(Result.success())
                    }) { e ->
                        T8.a_2.b("Cannot delete note")
                        future.set(resultForError(e))
                    }
            "MODIFY" -> if (note != null) {
                // localId fills both identifier arguments of the update call.
                dataRepository!!.updateNote(userSession!!, note.localId, note.localId, note)
                        .q(Z7.a_2.c())
                        .j(E7.a_2.a())
                        .o({
                            T8.a_2.c("Note updated %s", note.localId)
                            future.set(Result.success())
                        }) { e ->
                    T8.a_2.b("Cannot update note")
                    future.set(resultForError(e))
                }
            }
        }
        return future
    }
}
