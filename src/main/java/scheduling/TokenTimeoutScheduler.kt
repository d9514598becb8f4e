package scheduling

import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import androidx.work.RunnableScheduler
import java.util.concurrent.TimeUnit

/**
 * Stops the work of a token once the timeout has passed, unless the token is cancelled first.
 */
class TokenTimeoutScheduler @JvmOverloads constructor(
        private val scheduler: RunnableScheduler,
        private val launcher: WorkLauncher,
        private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90)) {

    /**
     * Guards tokens; scheduler calls happen outside it so no lock is held while scheduling or
     * cancelling.
     */
    private val lock = Any()
    private val tokens: MutableMap<StartStopToken, Runnable> = LinkedHashMap()

    private fun onTimeout(token: StartStopToken) {
        // 3 is the "timeout" stop reason
        launcher.stopWork(token, 3)
    }

    /**
     * Removing the token first means a later timeout for it finds nothing to undo; unknown tokens
     * are ignored.
     */
    fun cancel(token: StartStopToken) {
        var runnable: Runnable?
        synchronized(lock) {
            runnable = tokens.remove(token)
        }
        if (runnable != null) {
            // Cancels outside the lock to avoid holding it during scheduler work.
            scheduler.cancel(runnable!!)
        }
    }

    fun schedule(token: StartStopToken) {
        val runnable = Runnable { onTimeout(token) }
        // Scheduling the same token again replaces the stored runnable, so cancel only reaches the
        // newest one.
        synchronized(lock) { tokens.put(token, runnable) }
        scheduler.scheduleWithDelay(timeoutMillis, runnable)
    }
}
