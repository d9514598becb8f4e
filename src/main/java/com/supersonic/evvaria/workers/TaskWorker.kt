/*
 * Syncs one task in the background. startWork reads task_operation, task_id and user_session,
 * loads the task through taskStore, and sends an upload, update or delete through dataRepository.
 * Each request runs on the io scheduler, and its callbacks set the returned future on the main
 * thread, to success through the on-methods or to the value of resultForError on failure. The
 * future is returned before any request finishes.
 */
package com.supersonic.evvaria.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import com.supersonic.evvaria.mvp.model.Task
import logging.Logger
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Syncs one task to the server; tasks are loaded through taskStore.
 */
class TaskWorker(
    private val context: Context,
    private val params: WorkerParameters
) : BaseDaggerWorker(context, params) {
    /**
     * Any operation that reaches a request needs user_session, as !! throws on null, and throws
     * also when dataRepository is null.
     */
    override fun startWork(): ListenableFuture<Result> {
        val future: SettableFuture<Result> = SettableFuture.create()
        val taskOperation = params.inputData.getString("task_operation")
        val taskId = params.inputData.getString("task_id")
        val userSession = params.inputData.getString("user_session")
        // With no task id, or an unknown operation, the work fails at once.
        if (taskId != null) {
            // A CREATE or MODIFY for a task not found locally starts no request and fails the
            // work.
            val foundTask = taskStore?.getById(taskId)
            // The lookup above runs for every operation, DELETE included, though only CREATE and
            // MODIFY use its result.
            when (taskOperation) {
                "CREATE" -> foundTask?.let { task ->
                    dataRepository!!.uploadTask(userSession!!, task.localId, task)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { onTaskCreated(task, future) },
                            {
                                Logger.error("Cannot save task")
                                future.set(resultForError(it))
                            }
                        )
                } ?: nothingToSend(future, taskId)
                "MODIFY" -> foundTask?.let { task ->
                    dataRepository!!.updateTask(userSession!!, task.localId, task.localId, task)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { onTaskUpdated(task, future) },
                            {
                                Logger.error("Cannot update task")
                                future.set(resultForError(it))
                            }
                        )
                } ?: nothingToSend(future, taskId)
                "DELETE" -> {
                    // DELETE uses the id from the input, not a loaded task, so it goes out even
                    // when the task is absent locally; taskId fills both id arguments.
                    dataRepository!!.deleteTask(userSession!!, taskId, taskId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ onTaskDeleted(taskId, future) },
                            {
                                Logger.error("Cannot delete task")
                                // A failed delete only sets the error result, just as the create
                                // and update branches do.
                                future.set(resultForError(it))
                            }
                        )
                }
                else -> nothingToSend(future, taskOperation)
            }
        } else nothingToSend(future, "no task id")
        return future
    }

    /**
     * Runs on the main thread after a successful upload; it stores nothing locally and only
     * reports success.
     */
    private fun onTaskCreated(task: Task, future: SettableFuture<Result>) {
        Logger.debug("Task worker created %s", task.localId)
        future.set(Result.success())
    }

    private fun onTaskUpdated(task: Task, future: SettableFuture<Result>) {
        Logger.debug("Task updated %s", task.localId)
        future.set(Result.success())
    }

    /**
     * Receives the id from the input data, because a deleted task may have no local object to log.
     */
    private fun onTaskDeleted(taskId: String?, future: SettableFuture<Result>) {
        Logger.debug("Task deleted %s", taskId)
        future.set(Result.success())
    }
}
