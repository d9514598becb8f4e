package com.supersonic.evvaria.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import com.supersonic.evvaria.mvp.model.Task
import logging.Logger
import iothread.IoScheduler
import mainthread.MainScheduler

/**
 * Syncs one task to the server; tasks are loaded through inspectionStore.
 */
class TaskWorker(
    private val context: Context,
    private val params: WorkerParameters
) : BaseDaggerWorker(context, params) {
    override fun startWork(): ListenableFuture<Result> {
        val future: SettableFuture<Result> = SettableFuture.create()
        val taskOperation = params.inputData.getString("task_operation")
        val taskId = params.inputData.getString("task_id")
        val userSession = params.inputData.getString("user_session")
        // With no task id, or an unknown operation, the returned future is never set.
        if (taskId != null) {
            // A CREATE or MODIFY for a task not found locally starts no request and leaves the
            // future unset.
            val foundTask = inspectionStore?.getById(taskId)
            when (taskOperation) {
                "CREATE" -> foundTask?.let { task ->
                    dataRepository!!.uploadTask(userSession!!, task.localId, task)
                        .subscribeOn(IoScheduler.get())
                        .observeOn(MainScheduler.get())
                        .subscribe(
                            { onTaskCreated(task, future) },
                            {
                                Logger.error("Cannot save task")
                                future.set(resultForError(it))
                            }
                        )
                }
                "MODIFY" -> foundTask?.let { task ->
                    dataRepository!!.updateTask(userSession!!, task.localId, task.localId, task)
                        .subscribeOn(IoScheduler.get())
                        .observeOn(MainScheduler.get())
                        .subscribe(
                            { onTaskUpdated(task, future) },
                            {
                                Logger.error("Cannot update task")
                                future.set(resultForError(it))
                            }
                        )
                }
                "DELETE" -> {
                    // DELETE does not need the local task; the task id is passed for both id
                    // arguments.
                    dataRepository!!.deleteTask(userSession!!, taskId, taskId)
                        .subscribeOn(IoScheduler.get())
                        .observeOn(MainScheduler.get())
                        .subscribe({ onTaskDeleted(taskId, future) },
                            {
                                Logger.error("Cannot delete task")
                                future.set(resultForError(it))
                            }
                        )
                }
            }
        }
        return future
    }

    private fun onTaskCreated(task: Task, future: SettableFuture<Result>) {
        Logger.debug("Task worker created %s", task.localId)
        future.set(Result.success())
    }

    private fun onTaskUpdated(task: Task, future: SettableFuture<Result>) {
        Logger.debug("Task updated %s", task.localId)
        future.set(Result.success())
    }

    private fun onTaskDeleted(taskId: String?, future: SettableFuture<Result>) {
        Logger.debug("Task deleted %s", taskId)
        future.set(Result.success())
    }
}
