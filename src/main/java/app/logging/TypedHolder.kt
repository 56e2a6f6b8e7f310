/*
 * Holds one `value` whose meaning is fixed by the integer `type` that each constructor sets. The
 * same class serves as a bitmap transcoder, a one-shot task latch, a list builder, a delayed-post
 * handler, a path holder and a cached-settings reader. Each method casts `value` to the single
 * type it needs, so it only works on an instance built by the matching constructor. For instance,
 * `onSuccess` and `onFailure` expect the latch from the no-argument constructor, while
 * `readCachedSettings` expects the settings file.
 */
package app.logging

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.ViewGroup
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import okhttp3.EventListener
import filters.FilterCapabilities
import com.bumptech.glide.load.Options
import okhttp3.internal.connection.RealConnectionPool
import com.bumptech.glide.load.engine.Resource
import okhttp3.internal.concurrent.TaskRunner
import com.google.firebase.crashlytics.internal.persistence.FileStore
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import java.io.File
import java.io.FileInputStream
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class TypedHolder : ResourceTranscoder<Bitmap, BitmapDrawable>, OnSuccessListener<Any?>, OnFailureListener {
    /**
     * Wraps the bitmap lazily using the Resources held in `value`, and returns null for a null
     * resource.
     */
    override fun transcode(resource: Resource<Bitmap>, options: Options): Resource<BitmapDrawable>? {
        val resources = value as Resources?
        return if (resource == null) null else LazyBitmapDrawableResource.obtain(resources!!, resource)
    }

    // Selects how value is interpreted; set by each constructor.
    @JvmField
    var type = 4

    /**
     * By type: 4 is a CountDownLatch(1), 8 an ArrayList, 5 a File, 9 a String, 0 a view overlay, 7
     * a Handler, 11 a RealConnectionPool, 2 an EventListener, 10 a List, 3 Resources and 6
     * FilterCapabilities.
     */
    @JvmField
    var value: Any? = null

    /**
     * The latch starts at one, so the first of `onSuccess` or `onFailure` releases waiters; any
     * later countdown leaves it at zero.
     */
    constructor() {
        type = 4
        value = CountDownLatch(1)
    }

    constructor(initialCapacity: Int) {
        type = 8
        value = ArrayList<Any?>(initialCapacity)
    }

    /**
     * Only the path is resolved here; the file may not exist yet, and `readCachedSettings` checks
     * for that.
     */
    constructor(store: FileStore) {
        type = 5
        value = store.getCommonFile("com.crashlytics.settings.json")
    }

    constructor(path: String) {
        type = 9
        value = path
    }

    constructor(group: ViewGroup) {
        type = 0
        value = group.overlay
    }

    /**
     * Type 7 gets a main-looper Handler, and type 11 gets a pool keeping up to 5 idle connections
     * for 5 minutes. Any other type leaves `value` null.
     */
    constructor(type: Int, extra: Int) {
        this.type = type
        if (type == 7) {
            value = Handler(Looper.getMainLooper())
        } else if (type == 11) {
            value = RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES)
        }
    }

    constructor(listener: EventListener) {
        type = 2
        value = listener
    }

    constructor(items: List<*>) {
        type = 10
        value = items
    }

    constructor(resources: Resources) {
        type = 3
        value = resources
    }

    constructor(capabilities: FilterCapabilities) {
        type = 6
        value = capabilities
    }

    /**
     * Uses the same pool size of 5 and keep-alive of 5, but measured in the given unit.
     */
    constructor(timeUnit: TimeUnit) : this(RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, timeUnit))

    constructor(pool: RealConnectionPool) {
        type = 11
        value = pool
    }

    /**
     * Schedules against uptime, so at uptime 10_000 with millis=200 the runnable runs at 10_200.
     */
    fun postDelayed(runnable: Runnable, millis: Long) {
        (value as Handler).postAtTime(runnable, SystemClock.uptimeMillis() + millis)
    }

    fun addItem(item: Any?) {
        (value as ArrayList<Any?>).add(item)
    }

    /**
     * `null` adds nothing. A non-empty array first reserves room for all its elements, then
     * appends them. Collection is checked before Iterable, so any collection is added in bulk,
     * while other iterables and iterators are added one element at a time. Anything else, such as
     * a String, throws.
     */
    fun addAll2(element: Any?) {
        when (element) {
            null -> {}
            is Array<*> -> {
                if (element.isNotEmpty()) {
                    (value as ArrayList<Any?>).let {
                        it.ensureCapacity(it.size + element.size)
                    }
                    Collections.addAll(value as ArrayList<Any?>, *element)
                }
            }
            is Collection<*> -> (value as ArrayList<Any?>).addAll(element)
            is Iterable<*> -> {
                for (e in element) {
                    (value as ArrayList<Any?>).add(e)
                }
            }
            is Iterator<*> -> {
                for (e in element) {
                    (value as ArrayList<Any?>).add(e)
                }
            }
            else -> throw UnsupportedOperationException(
                "Don't know how to spread " + element.javaClass.toString()
            )
        }
    }

    fun size2(): Int {
        return (value as ArrayList<Any?>).size
    }

    fun toArray2(array: Array<Any?>): Array<Any?> {
        return (value as ArrayList<Any?>).toArray(array)
    }

    /**
     * Returns the stored path only for type 9; every other type uses the default object string.
     */
    override fun toString(): String {
        return when (type) {
            9 -> value as String
            else -> super.toString()
        }
    }

    override fun onFailure(exception: Exception) {
        (value as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        (value as CountDownLatch).countDown()
    }

    /**
     * Returns the parsed settings, or null when the file is missing or reading or parsing fails.
     * The finally block closes the stream in every case.
     */
    fun readCachedSettings(): JSONObject? {
        val isLoggable = Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
        val msg = "Checking for cached settings..."
        if (isLoggable) {
            Log.d("FirebaseCrashlytics", msg, null)
        }
        var fromFile: FileInputStream? = null
        try {
            fromFile = (value as File).let {
                if (!it.exists()) {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                    }
                } else {
                    // `return@let` hands the open stream to `fromFile`. The `return null` below
                    // exits `readCachedSettings` itself, and the finally block still runs with
                    // `fromFile` null.
                    return@let java.io.FileInputStream(it)
                }
                return null
            }
            val fromJsonStream = CommonUtils.streamToString(fromFile)
            return JSONObject(fromJsonStream)
        } catch (exception: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", exception)
        } finally {
            CommonUtils.closeOrLog(fromFile, "Error while closing settings cache file.")
        }
        return null
    }
}
