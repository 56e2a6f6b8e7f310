/*
 * Stand-in for Google's SafetyNet reCAPTCHA client (play-services-safetynet), whose challenge runs
 * in Google Play services on a device, which this host lacks. The person at the device passes the
 * challenge unless [SafetyNet.passes] is false (then the check fails as a cancelled one does); a
 * passed check hands the app a new token, which the backend stand-in checks once with
 * [SafetyNet.siteVerify], as the real backend asks Google's siteverify.
 */
package com.google.android.gms.safetynet

import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

object SafetyNet {
    private val issued = mutableSetOf<String>()

    @JvmStatic
    var passes = true

    @JvmStatic
    fun getClient(context: Context): SafetyNetClient = SafetyNetClient(context)

    /** True once for each token a passed challenge handed out. */
    @JvmStatic
    fun siteVerify(token: String?): Boolean = synchronized(issued) { issued.remove(token) }

    internal fun issue(): String = "recaptcha-" + UUID.randomUUID().also { synchronized(issued) { issued.add("recaptcha-$it") } }
}

class SafetyNetClient internal constructor(val context: Context) {
    fun verifyWithRecaptcha(siteKey: String): Task<SafetyNetApi.RecaptchaTokenResponse> =
        if (SafetyNet.passes) Tasks.forResult(SafetyNetApi.RecaptchaTokenResponse(SafetyNet.issue()))
        else Tasks.forException(ApiException(Status.RESULT_CANCELED))
}

interface SafetyNetApi {
    class RecaptchaTokenResponse(val tokenResult: String?)
}
