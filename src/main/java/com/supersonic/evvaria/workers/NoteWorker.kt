/*
 * Uploads a locally stored note change to the server as a WorkManager job. startWork reads the
 * operation, note id and session from the input data and finds the note by scanning all stored
 * notes. For CREATE it first uploads the note and then each of its photo files as a multipart
 * part. Each request runs on the io scheduler, and its callbacks run on the main thread and
 * complete the returned future with success or with the result resultForError picks.
 */
package com.supersonic.evvaria.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import com.supersonic.evvaria.mvp.model.Note
import app.util.PhotoUtils
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

class NoteWorker(private val context: Context, private val workerParams: WorkerParameters) : BaseDaggerWorker(context, workerParams) {
    override fun startWork(): ListenableFuture<Result> {
        val future = SettableFuture.create<Result>()
        val operation = workerParams.inputData.getString("note_operation")
        val id = workerParams.inputData.getString("note_id")
        val userSession = workerParams.inputData.getString("user_session")
        // "note_id" is required, and a missing id throws before any operation runs. The note is
        // fetched by its own local id, which is what the presenters put there.
        val note = noteStore?.getAll()?.firstOrNull { it.localId == id!! }


        // An unknown operation, or a CREATE/MODIFY with no stored note, fails the work.
        when (operation) {
            "CREATE" -> {
                if (note != null) {
                    // One Completable per photo is collected here, and the collection runs only
                    // after the note upload completes.
                    val observables = ArrayList<Completable>()
                    val photos = note.images
                    if (photos != null) {
                        if (photos.isNotEmpty()) {
                            // Photo names are stored as a ';'-separated list
                            val photosDelimited = photos.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            for (photo in photosDelimited) {
                                if (photo.isNotEmpty()) {
                                    val file = PhotoUtils.getPictureFile(context, photo)


                                    // A photo whose file resolves to null makes file!! throw,
                                    // which ends startWork with an exception before any request is
                                    // subscribed.
                                    val body = file!!.asRequestBody("image/jpeg".toMediaType())
                                    val bodyPart = MultipartBody.Part.createFormData("photo", photo, body)
                                    // Each image request carries the photo name and the note id,
                                    // and the photo name is also the part's file name.
                                    observables.add(dataRepository!!.uploadNoteImage(userSession!!,photo, id!!, bodyPart))
                                }
                            }
                        }
                    }
                    dataRepository!!.uploadNote(userSession!!,note.localId, note)
                            .andThen(Completable.merge(observables))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                Timber.i("Note worker created %s", note.localId)
                                future.set(Result.success())
                            }) { e ->
                        Timber.e("Cannot save note")
                        future.set(resultForError(e))
                    }
                } else nothingToSend(future, id)
            }
            "DELETE" -> dataRepository!!.deleteNote(userSession!!,id!!, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Timber.i("Note deleted %s", id)
                        future.set(Result.success())
                    }) { e ->
                        Timber.e("Cannot delete note")
                        future.set(resultForError(e))
                    }
            "MODIFY" -> if (note != null) {
                // localId fills both identifier arguments, and photos are not sent on update.
                dataRepository!!.updateNote(userSession!!, note.localId, note.localId, note)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            Timber.i("Note updated %s", note.localId)
                            future.set(Result.success())
                        }) { e ->
                    Timber.e("Cannot update note")
                    future.set(resultForError(e))
                }
            } else nothingToSend(future, id)
            else -> nothingToSend(future, operation)
        }
        return future
    }
}
