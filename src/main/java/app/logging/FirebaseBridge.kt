/*
 * Turns analytics events, storage results and message requests into calls on one stored
 * `delegate`, whose type is set by whichever constructor ran or by `registerHandler`. Each
 * callback casts `delegate` to the single type it needs, so an instance only works for the role
 * its delegate was set up for. A mismatched call fails with a ClassCastException. Analytics events
 * reach a `BreadcrumbHandler` only after `registerHandler` has stored one. The message methods
 * expect a `MessageChannel`, `onSuccess` a `c_2` and `provide` a `SurveyButtonView`.
 */
package app.logging

import analytics.EventReceiver
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.work.impl.WorkDatabase
import breadcrumbs.BreadcrumbHandler
import breadcrumbs.BreadcrumbSource
import com.google.android.play.core.assetpacks.c_2
import com.google.gson.JsonObject
import messages.Message
import messages.MessageChannel
import messaging.MessageCallbacks
import providers.ValueProvider
import shared.SharedState
import tasks.SuccessListener
import views.SurveyButtonView
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

open class FirebaseBridge(@JvmField var delegate: Any? = null) :
    SuccessListener, ValueProvider, EventReceiver, BreadcrumbSource, MessageCallbacks {
    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun eventToJson(event: Bundle, name: String): String {
            val json = JSONObject()
            val jsonParams = JSONObject()
            event.keySet().forEach { jsonParams.put(it, event.get(it)) }
            json.put("name", name)
            json.put("parameters", jsonParams)
            return json.toString()
        }
    }

    constructor(mode: Int) : this() {
        // Any mode other than 9 stores a main-looper Handler; mode 9 stores the shared
        // `SharedState.instance`.
        if (mode != 9) {
            val mainLooper = Looper.getMainLooper()
            val handler: Handler
            // API 28 and later have `Handler.createAsync`; older levels reach the hidden
            // three-argument constructor reflectively, passing true for asynchronous delivery.
            if (Build.VERSION.SDK_INT >= 28) {
                handler = Handler.createAsync(mainLooper)
            } else {
                handler = try {
                    Handler::class.java
                        .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                        .newInstance(mainLooper, null, true)
                } catch (e: InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    if (cause is Error) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                } catch (e: ReflectiveOperationException) {
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                    Handler(mainLooper)
                }
            }
            delegate = handler
        } else {
            delegate = SharedState.instance
        }
    }

    /**
     * `owner` is not stored, so `delegate` stays null until `registerHandler` sets it.
     */
    constructor(owner: androidx.activity.m_2) : this()

    constructor(workDatabase: WorkDatabase) : this() {
        delegate = workDatabase
    }

    /**
     * For each file from `storage.e()`, `c_2.g` runs only when the file's name is absent from
     * `result` and `c_2.b(file, true)` differs from `storage.b.a()`; a file that passes either
     * test is left alone.
     */
    override fun onSuccess(result: Any?) {
        val storage = delegate as c_2
        val keptNames = result as List<*>
        val version = storage.b.a()
        (storage.e() as ArrayList<File>).forEach {
            if (!keptNames.contains(it.name) && c_2.b(it, true) != version) {
                c_2.g(it)
            }
        }
    }

    /**
     * Replaces any earlier delegate, so later `onEvent` calls go to this handler.
     */
    override fun registerHandler(handler: BreadcrumbHandler) {
        delegate = handler
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * The returned array is always empty; the only effect is the single message sent.
     */
    override fun sendDefault(): Array<String> {
        (delegate as MessageChannel).send(Message.of(2, 1, null, null))
        return arrayOf()
    }

    override fun onKeys(keys: Array<String>?) {}

    /**
     * Sends two messages carrying the same keys, in this order: first (3, 0), then (1, 1).
     */
    override fun sendKeys(keys: Array<String>?): Array<String> {
        (delegate as MessageChannel).send(Message.of(3, 0, null, keys))
        (delegate as MessageChannel).send(Message.of(1, 1, null, keys))
        return arrayOf()
    }

    override fun sendJson(payload: JsonObject) {
        (delegate as MessageChannel).send(Message.of(0, 1, payload.toString(), null))
    }

    /**
     * When `delegate` is null, nothing happens; otherwise the event is serialized and prefixed
     * before handing it on. A serialization failure is logged and the event is dropped.
     */
    override fun onEvent(event: Bundle, name: String) {
        (delegate as BreadcrumbHandler?)?.also { receiver ->
            try {
                receiver.handle("\$A\$:${eventToJson(event, name)}")
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Reads the app's own manifest meta-data, and returns null if the package lookup fails, if
     * there is no meta-data bundle, or if the key is absent.
     */
    override fun provide(): Any? {
        val context = (delegate as SurveyButtonView).appContext()
        val metaData = try {
            context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            ).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        } ?: return null
        return metaData.getString("local_testing_dir")
    }
}
