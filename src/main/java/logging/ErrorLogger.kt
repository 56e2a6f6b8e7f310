/*
 * Every method forwards to Timber at a fixed level. Throwables always log as errors, while the
 * level of a message depends on the method.
 */
package logging

import timber.log.Timber

/**
 * The app's log: errors and messages go to Timber's planted trees.
 */
object ErrorLogger {
    /**
     * Despite its name, d(Throwable) logs at error level, while d(String) logs at debug and
     * log(String) at info.
     */
    @JvmStatic
    fun d(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun d(message: String) = Timber.d(message)

    @JvmStatic
    fun log(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun log(message: String) = Timber.i(message)

    @JvmStatic
    fun error(message: String) = Timber.e(message)

    @JvmStatic
    fun logException(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun logDebug(message: String) = Timber.d(message)

    @JvmStatic
    fun logInfo(message: String) = Timber.i(message)
}
