/*
 * Implements several unrelated callback interfaces in one class. Each method casts target to the
 * object it serves and forwards the event there: dropped-event cursors to an event store, IME
 * content commits to a view, and pull-to-refresh to a history fragment. Analytics availability
 * goes to a crash-report proxy, task results to a completion source, and map and location results
 * to their handlers. Beyond target the class keeps no state, so a target that does not match the
 * interface in use throws ClassCastException at the first event.
 */
package app.listener

import analytics.AnalyticsConnector
import analytics.ListenerHandle
import android.content.ClipData
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import applog.AppLog
import breadcrumbs.BreadcrumbSource
import callback.ResultCallback
import com.android.smiles.fortunewheel.FortuneWheelView
import com.android.smiles.fragment.leaderboard.user.UserProfileFragment
import com.android.smiles.fragment.message.history.WelvoLinHistoryFragment
import com.android.smiles.fragment.message.history.WelvoLinHistoryViewModel
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.navigation.NavigationBarView
import com.mapbox.bindgen.Expected
import com.mapbox.common.location.LocationError
import com.mapbox.common.location.compat.LocationEngineImpl
import com.mapbox.common.location.compat.`LocationEngineImpl$liveTrackingObserver$1`
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.QueryFeaturesCallback
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPluginImpl
import com.mapbox.maps.plugin.locationcomponent.PuckLocatedAtPointListener
import content.ContentPayload
import content.ViewHelper
import crashreport.AnalyticsProxy
import crashreport.CrashlyticsAnalyticsListener
import deferred.Deferred
import deferred.DeferredProvider
import eventlog.ConnectorEventLogger
import events.TimedEventLogger
import handler.ResultHandler
import inputmethod.CommitContentListener
import inputmethod.InputContentInfoHolder
import loader.DataLoader
import logging.Logger
import persistence.EventStore
import result.CallbackResult
import java.util.Objects
import java.util.concurrent.TimeUnit

// Each callback casts target to the object it works on; type is not read.
class DelegatingCallback(@JvmField val target: Any, type: Int) :
    CommitContentListener,
    NavigationBarView.b_2,
    FortuneWheelView.ItemSelectedListener,
    OnFailureListener,
    ActivityResultCallback<Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    ResultCallback,
    EventStore.RecordListener,
    Deferred.DeferredListener,
    Continuation<Any?, Any?>,
    Expected.Action<Any>,
    QueryFeaturesCallback {

    /**
     * Each cursor row is read as a count in column 0 and a log source in column 1, and that many
     * dropped events are recorded for the source. An empty cursor records nothing, and the caller
     * keeps ownership of the cursor.
     */
    override fun apply(value: Any?): Any? {
        val store = target as EventStore
        val cursor = value as Cursor
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val logSource = cursor.getString(1)
            store.recordDroppedEvents(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, logSource)
        }
        return null
    }

    override fun onCommitContent(info: InputContentInfoHolder, flags: Int, bundle: Bundle?): Boolean {
        val view = target as View
        val sdkInt = Build.VERSION.SDK_INT
        var committed = false
        var extras = bundle
        // Flag bit 0 asks for permission before the content is read.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                info.impl.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                // A failed permission request abandons the commit: nothing is delivered to the
                // view and false is returned.
                return committed
            }
            val contentInfo = info.impl.getInputContentInfo() as InputContentInfo
            // The extras are copied, or an empty Bundle is made when they are null, so the
            // caller's bundle is never written; the content info then rides in the copy under the
            // androidx key.
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
        }
        val impl = info.impl
        // The clip holds only the content URI and the IME's description; the link URI and extras
        // travel on the payload instead.
        val clip = ClipData(impl.getDescription(), ClipData.Item(impl.getContentUri()))
        // 2 marks the input method as the source of the content.
        val builder: ContentPayload.Builder = if (sdkInt >= 31) {
            ContentPayload.PlatformBuilder(clip, 2)
        } else {
            ContentPayload.CompatBuilder(clip, 2)
        }
        builder.setLinkUri(impl.getLinkUri())
        builder.setExtras(extras)
        // A null result is read as the view taking the whole payload, and only that sets committed
        // to true; any returned remainder leaves it false.
        if (ViewHelper.performReceiveContent(view, builder.build()) == null) {
            committed = true
        }
        return committed
    }

    override fun onRefresh() {
        // A swipe-to-refresh reloads, through the fragment's view model, the history of the user
        // named in the fragment's arguments.
        val fragment = target as WelvoLinHistoryFragment
        (fragment.viewModelLazy.value as WelvoLinHistoryViewModel).loadHistory(fragment.getArgs().user.id, true)
    }

    override fun onResult(callbackResult: CallbackResult) {
        // Only the wrapped value is passed on; the rest of CallbackResult is dropped.
        val resultHandler = target as ResultHandler
        resultHandler.handleResult(callbackResult.value)
    }

    override fun onAvailable(provider: DeferredProvider) {
        val proxy = target as AnalyticsProxy
        val logger = Logger.instance
        logger.debug("AnalyticsConnector now available.")
        val connector = provider.get() as AnalyticsConnector
        val eventLogger = ConnectorEventLogger(connector)
        val listener = CrashlyticsAnalyticsListener()
        // Registration is tried first under the clx origin and, if that returns null, under crash;
        // the update warning is logged only when the fallback succeeds.
        var handle: ListenerHandle? = connector.registerListener("clx", listener)
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
            }
            handle = connector.registerListener("crash", listener)
            if (handle != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.")
            val breadcrumbSource = BreadcrumbSource()
            val timedLogger = TimedEventLogger(eventLogger, TimeUnit.MILLISECONDS)
            // Under the proxy's lock, handlers queued on the proxy are moved onto the new
            // breadcrumb source, and the listener and proxy receive the same source and logger.
            // Any code that also locks the proxy sees the old state or the new one, never a mix.
            synchronized(proxy) {
                for (breadcrumbHandler in proxy.pendingBreadcrumbHandlers) {
                    breadcrumbSource.registerHandler(breadcrumbHandler)
                }
                listener.breadcrumbSource = breadcrumbSource
                listener.eventLogger = timedLogger
                proxy.breadcrumbSource = breadcrumbSource
                proxy.eventLogger = timedLogger
            }
        } else {
            // When both origins are refused, the proxy keeps its previous breadcrumb source and
            // logger.
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null)
        }
    }

    override fun onFailure(e: Exception) {
        val dataLoader = target as DataLoader
        // A failure leaves the loader with a null result and puts the exception in the app log.
        dataLoader.result.update(null)
        AppLog.instance.error(e)
    }

    override fun then(task: Task<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val source = target as TaskCompletionSource<Any?>
        // The task's outcome is copied into the completion source; the try- setters leave an
        // already completed source unchanged, so a second delivery has no effect.
        if (task.isSuccessful) {
            source.trySetResult(task.result)
        } else {
            // A failed task must carry an exception; otherwise requireNonNull throws
            // NullPointerException.
            source.trySetException(Objects.requireNonNull<Exception>(task.exception))
        }
        return null
    }

    override fun onActivityResult(output: Any?) {
        // A null output passes the nullable Uri cast and reaches onImageSelected as null.
        UserProfileFragment.onImageSelected(target as UserProfileFragment, output as Uri?)
    }

    /**
     * This overload takes a feature-query result, while the other run takes a location error, and
     * each casts target to a different type.
     */
    override fun run(expected: Expected<String, List<QueriedFeature>>) {
        LocationComponentPluginImpl.b(target as PuckLocatedAtPointListener, expected)
    }

    /**
     * value must be a LocationError and target a LocationEngineImpl, or the casts throw.
     */
    override fun run(value: Any) {
        `LocationEngineImpl$liveTrackingObserver$1`.b(target as LocationEngineImpl, value as LocationError)
    }
}
