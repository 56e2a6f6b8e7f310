/*
 * Implements many single-method callback interfaces in one class. The caller registers an instance
 * as a particular callback, and that callback casts target to the type it expects. onComplete,
 * onFailure, then and run also branch on kind, while the other methods ignore it. A target of the
 * wrong type therefore fails with ClassCastException only when the callback fires. The callbacks
 * cover Google sign-in results, Crashlytics report and native-component hand-offs, forwarding task
 * results, barcode scans, pull-to-refresh, and location and map snapshot results.
 */
package app.settings.actions

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

import android.content.IntentSender
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.captcha.nav.SignUpCaptchaViewModel
import bc.d0_2
import com.android.smiles.activity.MainActivity
import com.android.smiles.fragment.settings.SettingsFragment
import com.android.smiles.fragment.settings.googlefit.ChangeGoogleFitFragment
import com.android.smiles.fragment.settings.linkdesktop.LinkDesktopScannerFragment
import com.android.smiles.fragment.store.StoreFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.mapbox.bindgen.Expected
import com.mapbox.common.location.LiveTrackingClient
import com.mapbox.common.location.LocationServiceImpl
import com.mapbox.common.location.compat.LocationEngineImpl
import com.mapbox.common.location.compat.`LocationEngineImpl$liveTrackingObserver$1`
import com.mapbox.maps.MapSnapshot
import com.mapbox.maps.SnapshotCompleteCallback
import com.mapbox.maps.Snapshotter
import w8.q
import java.util.concurrent.ScheduledFuture

/**
 * Shared callback for several listener types; [kind] selects the behaviour and [target] is the object it acts on.
 */
class TaskCallbackDispatcher(
    val target: Any,
    val kind: Int,
) : OnCompleteListener<Any?>, OnFailureListener, BarcodeCallback, SwipeRefreshLayout.OnRefreshListener, q.a_2,
    AnalyticsEventLogger, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, OnSuccessListener<Any?>, Expected.Action<Any>, SnapshotCompleteCallback {

    /**
     * Groups cursor rows into target, a map from the long in column 0 to a set of values built by
     * q.b_2 from columns 1 and 2. A HashSet is created the first time an id appears, and set
     * equality decides whether a repeated row adds anything. The cursor is read forward from its
     * current position and is not closed here, and the method returns null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? {
        val entriesById = target as MutableMap<Long, MutableSet<Any?>>
        val cursor = value as Cursor
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            var entries = entriesById[id]
            if (entries == null) {
                entries = HashSet()
                entriesById[id] = entries
            }
            entries.add(q.b_2(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }

    /**
     * Passes the decoded text to the parent fragment manager, using the same string as both the
     * request key and the bundle key, and then pops the scanner screen.
     */
    override fun barcodeResult(result: BarcodeResult) {
        val fragment = target as LinkDesktopScannerFragment
        // The fragment result is set before navigateUp() is called, so the result is
        // already posted when that call runs.
        val bundle = bundleOf(Pair("barcode_result_key", result.result.text))
        fragment.parentFragmentManager.setFragmentResult("barcode_result_key", bundle)
        NavHostFragment.findNavController(fragment).navigateUp()
    }

    /**
     * Intermediate result points are ignored; only the final decoded result is acted on.
     */
    override fun possibleResultPoints(list: List<com.google.zxing.ResultPoint>) {}

    /**
     * Pull-to-refresh reloads the store through its view model; this method does not change the
     * refresh indicator's state.
     */
    override fun onRefresh() {
        val fragment = target as StoreFragment
        fragment.viewModel.load()
    }

    /**
     * Runs once the deferred native component is available. It logs at debug level only if that
     * tag is loggable. It then uses reflection with isAccessible set to store the component in the
     * proxy's availableNativeComponent AtomicReference, and getDeclaredField throws
     * NoSuchFieldException if that field name does not exist.
     */
    override fun handle(provider: Provider<Any?>) {
        val holder = target as CrashlyticsNativeComponentDeferredProxy
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        val component = provider.get() as CrashlyticsNativeComponent
        (CrashlyticsNativeComponentDeferredProxy::class.java.getDeclaredField("availableNativeComponent").apply { isAccessible = true }.get(holder) as java.util.concurrent.atomic.AtomicReference<CrashlyticsNativeComponent>).set(component)
    }

    /**
     * Reads the proxy's current logger on every call, so a logger swapped in later receives the
     * events that follow.
     */
    override fun logEvent(name: String, bundle: Bundle?) {
        (target as AnalyticsDeferredProxy).analyticsEventLogger.logEvent(name, bundle)
    }

    /**
     * Kind 0 shows the sign-in result on the settings screen. Kind 1 starts Google sign-in from
     * the fit settings screen whatever the task's outcome. Any other kind cancels a
     * ScheduledFuture without interrupting it if it is running.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                val fragment = target as SettingsFragment
                try {
                    // For a failed sign-in, getResult rethrows the ApiException. That exception,
                    // and any other failure including a failed cast, lands in the catch below,
                    // which hides the account row and shows the reward text.
                    val result = task.getResult(ApiException::class.java) as GoogleSignInAccount
                    val email = result.email
                    var invalidEmail = true
                    if (!email.isNullOrEmpty()) {
                        if (result.email != "<<default account>>") {
                            if (Patterns.EMAIL_ADDRESS.matcher(result.email!!).matches()) {
                                invalidEmail = false
                            }
                        }
                    }
                    if (invalidEmail) {
                        fragment.binding?.rootLayout?.visibility = View.GONE
                        fragment.binding?.rewardText?.visibility = View.VISIBLE
                    } else {
                        fragment.binding?.footerText?.text = result.email
                        fragment.binding?.rootLayout?.visibility = View.VISIBLE
                        fragment.binding?.rewardText?.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    fragment.binding?.rootLayout?.visibility = View.GONE
                    fragment.binding?.rewardText?.visibility = View.VISIBLE
                }
            }
            1 -> {
                val fragment = target as ChangeGoogleFitFragment
                try {
                    val context = fragment.requireContext()
                    val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail().build()
                    val client = GoogleSignIn.getClient(context, options)
                    // Request code 589 identifies the sign-in result in the fragment's
                    // onActivityResult, and requesting email makes the returned account carry the
                    // address.
                    fragment.startActivityForResult(client.signInIntent, 589)
                } catch (e: Exception) {
                    // A failure is logged as a breadcrumb, recorded as a non-fatal exception and
                    // also written to the debug log.
                    FirebaseCrashlytics.getInstance().log("exception in GoogleFit signIn")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Timber.e(e)
                }
            }
            else -> {
                (target as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    /**
     * Kind 0 lets the user resolve a ResolvableApiException from MainActivity under its
     * extraRequestCode and ignores every other failure type. Any other kind ends the captcha view
     * model's loading state.
     */
    override fun onFailure(exception: Exception) {
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                if (exception is ResolvableApiException) {
                    try {
                        // If the resolution intent cannot be sent, the exception is swallowed and
                        // no result arrives for that request code.
                        exception.startResolutionForResult(activity, activity.extraRequestCode)
                    } catch (ignored: IntentSender.SendIntentException) {
                        // The resolution could not be started; nothing else to do.
                    }
                }
            }
            else -> {
                val viewModel = target as SignUpCaptchaViewModel
                // postValue hands the change to the main thread, so it works even when the failure
                // callback runs on another thread.
                viewModel.loading.postValue(false)
                Timber.e(exception)
            }
        }
    }

    /**
     * Acts only when messaging auto-init is enabled and subscriber.h.a() is non-null. In that case
     * it calls subscriber.h(0L) unless the flag g is set.
     */
    override fun onSuccess(result: Any?) {
        val messaging = target as FirebaseMessaging
        val subscriber = result as d0_2
        if (messaging.isAutoInitEnabled() && subscriber.h.a() != null) {
            // The flag is read while holding the subscriber's lock, so it sees values written by
            // other code that holds the same lock.
            val syncing = synchronized(subscriber) {
                subscriber.g
            }
            if (!syncing) {
                subscriber.h(0L)
            }
        }
    }

    /**
     * Continuation with two roles. Kind 8 turns a report-enqueue task into true or false and
     * deletes the report file only after success. Any other kind copies the task's outcome into
     * the target TaskCompletionSource and returns null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            8 -> {
                return if (task.isSuccessful) {
                    val report = task.result as CrashlyticsReportWithSessionId
                    val logger = Logger.getLogger()
                    logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId)
                    val file = report.reportFile
                    // A failed delete is only logged as a warning, and true is still returned
                    // because the enqueue itself succeeded.
                    if (file.delete()) {
                        logger.d("Deleted report file: " + file.path)
                    } else {
                        logger.w("Crashlytics could not delete report file: " + file.path, null)
                    }
                    true
                } else {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.exception
                    )
                    false
                }
            }
            else -> {
                val source = target as TaskCompletionSource<Any?>
                if (task.isSuccessful) {
                    // trySetResult and trySetException return false instead of throwing when the
                    // source is already complete, so a second completion is ignored.
                    source.trySetResult(task.result)
                } else {
                    val exception = task.exception
                    source.trySetException(exception!!)
                }
                return null
            }
        }
    }

    /**
     * Snapshot completion hands the snapshotter and the value, which holds either an error string
     * or a snapshot, to Snapshotter.a.
     */
    override fun run(expected: Expected<String, MapSnapshot>) {
        Snapshotter.a(target as Snapshotter, expected)
    }

    /**
     * Kind 11 passes a LiveTrackingClient to LocationServiceImpl.a. Any other kind passes a list,
     * together with the LocationEngineImpl target, to the live tracking observer's a.
     */
    override fun run(value: Any) {
        when (kind) {
            11 -> {
                LocationServiceImpl.a(target as LocationServiceImpl, value as LiveTrackingClient)
            }
            else -> {
                `LocationEngineImpl$liveTrackingObserver$1`.a(target as LocationEngineImpl, value as List<*>)
            }
        }
    }
}
