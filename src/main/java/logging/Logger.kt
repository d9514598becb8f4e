/*
 * Each level passes the message and arguments unchanged to the matching Timber call, and log, d
 * and debug all write at debug level. @JvmStatic lets Java call Logger.info directly instead of
 * through INSTANCE.
 */
package logging

import timber.log.Timber

/**
 * The app's log. Messages take String.format arguments and go to Timber; with no tree planted
 * nothing is written.
 */
object Logger {
    @JvmStatic
    fun log(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun info(message: String?, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun warn(message: String?, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun error(message: String?, vararg args: Any?) = Timber.e(message, *args)
}
