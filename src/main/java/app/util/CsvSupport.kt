package app.util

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

    @JvmStatic
    fun canAddHive(hiveCount: Int, session: UserSession) = hasFullAccess(session) || hiveCount < TRIAL_HIVES

    @JvmStatic
    fun isAddAllowed(apiaryCount: Int, session: UserSession) = hasFullAccess(session) || apiaryCount < TRIAL_APIARIES

    /** Who may ask for CSV reports. */
    @Suppress("ClassName")
    object checker {
        fun isEnabledFor(session: UserSession) = hasFullAccess(session)
    }
}
