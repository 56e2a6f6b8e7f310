package analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Crash reporting: [core] is Crashlytics, which keeps the custom keys and the user id with each
 * report; [initWithContext] plants the tree that sends logged errors there, once.
 */
class Analytics private constructor() {
    val core: FirebaseCrashlytics
        get() = FirebaseCrashlytics.getInstance()

    fun initWithContext() {
        if (Timber.forest().none { it is CrashReportingTree }) Timber.plant(CrashReportingTree())
    }

    fun setUserId(userId: String) = core.setUserId(userId)

    private class CrashReportingTree : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (priority < android.util.Log.WARN) return
            FirebaseCrashlytics.getInstance().log(message)
            t?.let { FirebaseCrashlytics.getInstance().recordException(it) }
        }
    }

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun getInstance(): Analytics = instance
    }
}
