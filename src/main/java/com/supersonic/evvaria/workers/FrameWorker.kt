/*
 * Syncs colony frames to the backend as a WorkManager job, driven by "frame_operation" plus either
 * "frame_id" for one frame or "hive_id" for all frames of a hive. startWork looks the frames up in
 * frameStore and subscribes to a dataRepository call on the IO scheduler, observing on the main
 * thread. It completes one shared SettableFuture from the callbacks. Hive-wide errors go through
 * resultForError, and single-frame CREATE and MODIFY errors are also handed to
 * reportMissingParent. handleMissingParent can queue creation of the frame's hive, or of the frame
 * itself, through WorkEnqueuer.
 */
package com.supersonic.evvaria.workers

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import com.supersonic.evvaria.mvp.model.Frame
import app.enums.ChangeType
import app.enums.ParentType
import app.util.WorkEnqueuer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Worker to create Colony frames and all related models
 */
class FrameWorker(private val context: Context, private val workerParams: WorkerParameters) :
    BaseDaggerWorker(context, workerParams) {


    /**
     * Success handlers: each logs and completes the future as success. logFramesModified and
     * logFramesUpdated differ only in which hive-wide branch calls them.
     */
    private fun logFrameDeleted(frame: Frame, completer: SettableFuture<Result>) {
        Timber.i("Frame deleted %s", frame.localId)
        completer.set(Result.success())
    }

    private fun logFrameUpdated(frame: Frame, completer: SettableFuture<Result>) {
        Timber.i("Frame updated %s", frame.localId)
        completer.set(Result.success())
    }

    private fun logFrameCreated(frame: Frame, completer: SettableFuture<Result>) {
        Timber.i("Frame created %s", frame.localId)
        completer.set(Result.success())
    }

    private fun logFramesModified(frames: List<Frame>, completer: SettableFuture<Result>) {
        Timber.i("%d Frame updated", frames.size)
        completer.set(Result.success())
    }

    private fun logFramesUpdated(frames: List<Frame>, completer: SettableFuture<Result>) {
        Timber.i("%d Frame updated", frames.size)
        completer.set(Result.success())
    }

    /**
     * The two checks are independent. A missing hive queues creation of the frame's hive, and a
     * missing frame queues creation of this same frame by its local id. Unique work names are the
     * hive or frame id with REPLACE, so a newer request for the same id replaces a pending one.
     * Both casts throw if the object is not a Frame.
     */
    override fun handleMissingParent(sentObject: Any, session: String, missingParentType: ParentType) {
        if (missingParentType == ParentType.HIVE) {
            (sentObject as Frame).run {
                val hiveId = hiveId
                val request = WorkEnqueuer.enqueueHive(hiveId, ChangeType.CREATE, session)
                WorkManager.getInstance(applicationContext).enqueueUniqueWork(hiveId, ExistingWorkPolicy.REPLACE, request)
            }
        }
        if (missingParentType == ParentType.FRAME) {
            (sentObject as Frame).run {
                val frameId = localId
                val request = WorkEnqueuer.enqueueFrame(frameId, ChangeType.CREATE, session)
                WorkManager.getInstance(applicationContext).enqueueUniqueWork(frameId, ExistingWorkPolicy.REPLACE, request)
            }
        }
    }

    /**
     * This is one block of code to send all the request needed fo create frames and their related models.
     */
    override fun startWork(): ListenableFuture<Result> {
        // Completed from the subscribe callbacks, the empty-list branches, or as failed when there
        // is nothing to send (a frame id not found in the store, or a hive "CREATE").
        val completer = SettableFuture.create<Result>()
        val operation = workerParams.inputData.getString("frame_operation")
        val hiveId = workerParams.inputData.getString("hive_id")
        val frameId = workerParams.inputData.getString("frame_id")
        val userSession = workerParams.inputData.getString("user_session")
        // Single-frame path: nothing is sent unless the frame exists in the store, and a miss
        // passes the frame id itself to nothingToSend.
        frameId?.let {
            frameStore?.findFrameByLocalId(it)?.let { frame ->
                when (operation) {
                    "DELETE" -> {
                        // Delete is sent as a one-item frame-list update rather than through a
                        // dedicated delete call.
                        dataRepository!!.updateFrameList(userSession!!, frame.localId, listOf(frame))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ logFrameDeleted(frame, completer) }) {
                                Timber.e("Cannot delete frame")
                                // Single-frame failures always return Result.failure() instead of
                                // resultForError, so the error type does not decide the outcome
                                // here.
                                completer.set(Result.failure())
                            }
                    }

                    "CREATE" -> {

                        // Create wraps the frame in a one-element list for the list upload call,
                        // with its local id as the id argument.
                        dataRepository!!.uploadFrames(userSession!!, frame.localId, listOf(frame))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ logFrameCreated(frame, completer) }) {
                                Timber.e("Cannot update frame")
                                reportMissingParent(it, frame, userSession)
                                completer.set(Result.failure())
                            }
                    }

                    "MODIFY" -> {

                        // The frame's local id fills both id arguments of updateFrame.
                        dataRepository!!.updateFrame(userSession!!, frame.localId, frame.localId, frame)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ logFrameUpdated(frame, completer) }) {
                                Timber.e("Cannot update frame")
                                reportMissingParent(it, frame, userSession)
                                completer.set(Result.failure())
                            }
                    }

                    else -> nothingToSend(completer, operation)
                }
            } ?: nothingToSend(completer, it)
        }

        // Hive path: all of the hive's frames are read from the store. It is checked independently
        // of the frame-id path, so both can run in one job when both ids are present.
        hiveId?.let {
            val frames = frameStore?.getFrames(it)
            when (operation) {
                "DELETE" -> {
                    // isNullOrEmpty also smart-casts frames to non-null, so frames[0] exists. The
                    // first frame's local id is passed as the id argument.
                    if (!frames.isNullOrEmpty()) {
                        dataRepository!!.updateFrameList(
                            userSession!!, frames[0].localId, frames
                        ).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { logFramesUpdated(frames, completer) },
                                {
                                    Timber.e("Cannot update frames")
                                    completer.set(resultForError(it))
                                }
                            )
                    }  else {
                        // No frames, or no frameStore, means there is nothing to delete, and that
                        // counts as success rather than going to nothingToSend.
                        completer.set(Result.success())
                    }
                }

                // A new hive's frames go up inside the hive (HiveWorker CREATE)
                "CREATE" -> nothingToSend(completer, operation)

                "MODIFY" -> {
                        // The same rule as DELETE applies: an empty or missing list succeeds
                        // without sending any request.
                        if (!frames.isNullOrEmpty()) {
                            dataRepository!!.updateFrames(
                                userSession!!, frames[0].localId, frames
                            ).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    { logFramesModified(frames, completer) },
                                    {
                                        Timber.e("Cannot update frames")
                                        completer.set(resultForError(it))
                                    }
                                )
                        }  else {
                            completer.set(Result.success())
                        }
                }

                else -> nothingToSend(completer, operation)
            }
        }
        // This is reached only when neither a frame id nor a hive id was supplied.
        if (frameId == null && hiveId == null) nothingToSend(completer, "no frame or hive id")

        // The future is returned immediately and is completed later by whichever branch ran.
        return completer
    }
}
