/*
 * Adds a suppressed exception to a cause. It uses the ThrowableUtils path only when the
 * reflectively read SDK level is known and below 19, and otherwise calls Throwable.addSuppressed
 * directly.
 */
package app.errors

import app.util.throwable.ThrowableUtils

open class SdkAwareSuppressionStrategy : ThrowableUtils() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (SdkVersionHolder.sdkVersion?.takeIf { it < 19 } != null) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    object SdkVersionHolder {
        /**
         * Evaluated once. The value is null when Build.VERSION cannot be read, is not an Int, or
         * is not positive, and null then selects the direct addSuppressed branch.
         */
        val sdkVersion: Int? = run {
            val sdkIntFromBuild = try {
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (t: Throwable) {
                null
            } ?: 0
            sdkIntFromBuild.takeIf { it > 0 }
        }
    }
}
