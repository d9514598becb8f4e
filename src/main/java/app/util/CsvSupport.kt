/*
 * Answers access questions about a UserSession. Every paid check goes through hasFullAccess, which
 * is session.isSubscriber, so changing that rule changes all of them. The limit checks compare a
 * current count with the trial constants, and the two sync checks ask WorkManager for work in the
 * given states.
 */
package app.util

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery

/**
 * The licence checker: what a user may do depends on the subscription the server reported. Without
 * one, a user keeps one apiary and five hives, and gets no CSV reports.
 */
object CsvSupport {
    const val TRIAL_APIARIES = 1
    const val TRIAL_HIVES = 5

    @JvmStatic
    fun hasFullAccess(session: UserSession) = session.isSubscriber

    @JvmStatic
    fun isPremium(session: UserSession) = hasFullAccess(session)

    @JvmStatic
    fun hasActiveSubscription(session: UserSession) = hasFullAccess(session)

    @JvmStatic
    fun isSessionValid(session: UserSession) = hasFullAccess(session)

    @JvmStatic
    fun isGuest(session: UserSession) = !session.isLoggedIn

    /**
     * The test is strictly less than: a trial user with 4 hives may add a fifth, while one with 5
     * may not.
     */
    @JvmStatic
    fun canAddHive(hiveCount: Int, session: UserSession) = hasFullAccess(session) || hiveCount < TRIAL_HIVES

    /**
     * A trial user with no apiary may add one; with 1 the answer is false.
     */
    @JvmStatic
    fun isAddAllowed(apiaryCount: Int, session: UserSession) = hasFullAccess(session) || apiaryCount < TRIAL_APIARIES

    /** Whether changes of a signed-in user are queued and not sent yet. */
    @JvmStatic
    fun hasUnsyncedData(session: UserSession) = session.isLoggedIn && hasWork(WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED)

    /** Whether an upload of a signed-in user's changes is running now. */
    @JvmStatic
    fun hasPendingUploads(session: UserSession) = session.isLoggedIn && hasWork(WorkInfo.State.RUNNING)

    /**
     * get() blocks the calling thread until WorkManager answers. The query covers all of the app's
     * work in those states, not only uploads.
     */
    private fun hasWork(vararg states: WorkInfo.State) =
        WorkManager.getInstance().getWorkInfos(WorkQuery.fromStates(*states)).get().isNotEmpty()

    /** Who may ask for CSV reports. */
    @Suppress("ClassName")
    object checker {
        fun isEnabledFor(session: UserSession) = hasFullAccess(session)
    }
}
