package logging

import timber.log.Timber

/**
 * Logs failures that the caller handles itself.
 */
object Logger {
    @JvmStatic
    fun d(throwable: Throwable) = Timber.d(throwable)

    @JvmStatic
    fun logError(throwable: Throwable?) = Timber.e(throwable)
}
