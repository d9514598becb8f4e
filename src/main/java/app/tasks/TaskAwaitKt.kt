/*
 * Suspends a coroutine until a Play Services Task finishes, returning its result or rethrowing its
 * failure. awaitTask passes no cancellation token.
 */
package app.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T : Any> awaitTask(task: Task<T>): T {
    return task.awaitTaskWithToken(null)
}

private suspend fun <T : Any> Task<T>.`awaitTaskWithToken`(token: CancellationTokenSource?): T {
    val task = this
    // A finished task is resolved without suspending, and its exception is checked before its
    // cancel flag.
    if (task.isComplete) {
        val e = task.exception;
        return if (e != null) {
            throw e
        } else if (task.isCanceled) {
            throw CancellationException("Task " + task + " was cancelled normally.")
        } else {
            task.getResult();
        }
    } else {
        return suspendCancellableCoroutine { cont ->
            task.addOnCompleteListener(TaskCallbackExecutor) {
                val e = it.exception;
                if (e == null) {
                    // A canceled task cancels the continuation, so the caller sees a
                    // CancellationException.
                    if (it.isCanceled) cont.cancel() else cont.resume(it.getResult());
                } else {
                    cont.resumeWithException(e)
                }
            }
            // With a null token, cancelling the coroutine leaves the task running. The listener's
            // later resume is then ignored.
            if (token != null)
                cont.invokeOnCancellation { token.cancel() };
        }
    }
}

/** Runs the completion callback on the thread that completes the task. */
private object TaskCallbackExecutor : java.util.concurrent.Executor {
    override fun execute(command: Runnable) = command.run()
}
