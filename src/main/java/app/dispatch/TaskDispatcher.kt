/*
 * Runs one of several unrelated deferred actions, chosen by the integer type given at
 * construction, on a target and an argument supplied with it. Each branch casts target and
 * argument to the types it expects and then works on them: it cancels a future, notifies
 * listeners, collects a task result under a lock, turns a barcode scan into an activity result,
 * requests a camera preview frame, closes a survey session, reloads a web view, or forwards the
 * pair to a static handler. No state is shared between branches, and each run does exactly one
 * action.
 */
package app.dispatch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.util.Log
import android.view.View
import androidx.work.impl.utils.futures.AbstractFuture
import app.tasks.DispatchRunnable
import app.survey.SurveyManager
import reporting.CrashlyticsLogger
import callbacks.Callback
import sessions.SessionCloseable
import com.google.zxing.ResultMetadataType
import com.journeyapps.barcodescanner.b_2
import com.mapbox.bindgen.Expected
import com.mapbox.common.LifecycleMonitorAndroid
import com.mapbox.common.LifecycleState
import com.mapbox.common.location.BaseLiveTrackingClient
import com.mapbox.maps.MapView
import com.mapbox.maps.renderer.MapboxRenderer
import com.mapbox.maps.renderer.RendererSetupErrorListener
import com.mapbox.maps.renderer.egl.EGLCore
import com.pollfish.internal.d3_2
import com.pollfish.internal.o2_2
import com.pollfish.internal.v1_2
import listeners.Listener
import observable.ListenerHost
import futures.FutureHandle
import registry.PendingSetHolder
import providers.CrashlyticsNativeTask
import scanner.LinkScanResult
import capture.CameraSession
import capture.PreviewFrame
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.LinkedList

/**
 * The type must match the runtime classes of target and argument, or run() throws
 * ClassCastException at the cast; one instance can be posted to any executor or handler as a plain
 * Runnable.
 */
class TaskDispatcher(val type: Int, val target: Any?, val argument: Any?) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val holder = target as RunningTaskHolder
                val future = argument as FutureHandle
                // Propagate cancellation of the result future to the inner future.
                if (holder.resultFuture.j is AbstractFuture.b_2) {
                    future.cancel(true)
                }
            }

            1 -> {
                val listeners = target as List<Listener>
                val host = argument as ListenerHost
                // host.currentState is read again for each listener, so a state change made by one
                // listener is seen by the ones after it.
                for (listener in listeners) {
                    listener.onEvent(host.currentState)
                }
            }

            2 -> {
                val holder = target as PendingSetHolder
                val task = argument as CrashlyticsNativeTask
                // Locking on the holder makes the completed check and the add to pending or to the
                // completed set one atomic step for all code that locks the same holder.
                synchronized(holder) {
                    // Until completed is set, the task is only queued in pending and is not
                    // evaluated here.
                    if (holder.completed == null) {
                        holder.pending.add(task)
                        return@synchronized
                    }
                    val set = holder.completed ?: return@synchronized
                    // task.get() runs while the holder's lock is held, so a slow get also holds
                    // back every other user of that lock.
                    val valueSet = task.get()
                    set.add(valueSet)
                }
            }

            3 -> {
                val callback = target as b_2.a
                val event = argument as LinkScanResult
                val manager = callback.`this$0`
                var file = null as String?
                if (manager.d) {
                    val result = event.sourceData
                    val frame = result.frame
                    val boundsRect = Rect(0, 0, frame.width, frame.height)
                    // The raw frame is wrapped as a YuvImage in its reported format, compressed to
                    // JPEG at quality 90 over the whole frame, and then decoded back into a
                    // Bitmap.
                    val yuvImage = YuvImage(frame.data, result.format, frame.width, frame.height, null)
                    val outputStream = ByteArrayOutputStream()
                    yuvImage.compressToJpeg(boundsRect, 90, outputStream)
                    val bytes = outputStream.toByteArray()
                    val options = BitmapFactory.Options()
                    // A sample size of 2 halves each side; for example, a 1280x720 frame decodes
                    // to 640x360, a quarter of the pixels.
                    options.inSampleSize = 2
                    var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                    val rotation: Int = result.rotation
                    // A non-zero rotation copies the bitmap through a rotation matrix; for
                    // example, 90 turns 640x360 into 360x640.
                    if (rotation != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(rotation.toFloat())
                        val width: Int = bitmap.getWidth()
                        val height: Int = bitmap.getHeight()
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
                    }
                    try {
                        val imageFile =
                            File.createTempFile("barcodeimage", ".jpg", manager.a.getCacheDir())
                        val fos = FileOutputStream(imageFile)
                        // use closes the stream even if compress throws.
                        fos.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                        file = imageFile.getAbsolutePath()
                    } catch (e: IOException) {
                        // After an I/O failure the scan result is still delivered, but without an
                        // image path.
                        Log.w("b", "Unable to create temporary file and store bitmap! " + e)
                    }
                }

                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(0x80000)
                intent.putExtra("SCAN_RESULT", event.rawResult.text)
                intent.putExtra("SCAN_RESULT_FORMAT", event.rawResult.format.toString())
                val rawBytes = event.rawResult.rawBytes
                // Absent or empty raw bytes are left out rather than sent as an empty array.
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }
                val metadata = event.rawResult.metadata
                if (metadata != null) {
                    val upcEanKey = ResultMetadataType.UPC_EAN_EXTENSION
                    if (metadata.containsKey(upcEanKey)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata[upcEanKey].toString())
                    }
                    // A missing key gives null and that extra is skipped, but a value of another
                    // type throws ClassCastException here.
                    val orientation = metadata[ResultMetadataType.ORIENTATION] as Number?
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                    }
                    val ec = metadata[ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?
                    if (ec != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ec)
                    }
                    val byteSegments = metadata[ResultMetadataType.BYTE_SEGMENTS] as Iterable<ByteArray>?
                    if (byteSegments != null) {
                        var i = 0
                        // Segments get numbered keys starting at 0; for example, two segments
                        // become SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                        for (byteSegment in byteSegments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i, byteSegment)
                            i++
                        }
                    }
                }
                if (file != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", file)
                }
                // -1 is Activity.RESULT_OK, and the result is set before manager.a() is called so
                // that it is already in place.
                manager.a.setResult(-1, intent)
                manager.a()
            }

            4 -> {
                val session = target as CameraSession
                val frame = argument as PreviewFrame
                val controller = session.controller
                val camera = controller.camera
                // The frame is handed over only while a camera exists and previewing is true;
                // otherwise the request is dropped without notice.
                if (camera != null && controller.previewing) {
                    val holder = controller.previewCallbackHolder
                    holder.frame = frame
                    // A one-shot preview callback fires for at most the next preview frame, so
                    // each further frame needs another request.
                    camera.setOneShotPreviewCallback(holder)
                }
            }

            5 -> {
                // Cases 5 to 8 do no work of their own: they cast the pair and pass both values to
                // a static method of the named class.
                val entry = target as Map.Entry<*, *>
                val state = argument as LifecycleState
                LifecycleMonitorAndroid.d(entry, state)
            }

            6 -> {
                val entry = target as Map.Entry<*, *>
                val result = argument as Expected<*, *>
                BaseLiveTrackingClient.a(entry, result)
            }

            7 -> {
                val callback = target as MapView.OnSnapshotReady
                val renderer = argument as MapboxRenderer
                MapboxRenderer.a(callback, renderer)
            }

            8 -> {
                val listeners = target as LinkedList<*>
                val listener = argument as RendererSetupErrorListener
                EGLCore.a(listeners, listener)
            }

            9 -> {
                val controller = target as SurveyManager
                val owner = argument as Activity
                // If close throws, the state is cleared; a successful close leaves surveyState in
                // place.
                try {
                    controller.surveyState?.closeable?.close()
                } catch (e: Exception) {
                    controller.surveyState = null
                }
                if (owner is SessionCloseable) {
                    val session = controller.surveyState
                    // The owner is closed only when it is not the closeable just handled, so one
                    // object is not closed twice; when the state is null, the owner is always
                    // closed.
                    if (owner != session?.closeable) {
                        owner.close()
                    }
                }
            }

            10 -> {
                val bridge = target as d3_2
                val url = argument as String
                val num = d3_2.r
                // -1 as a colour int is opaque white.
                bridge.setBackgroundColor(-1)
                bridge.clearHistory()
                bridge.clearCache(true)
                // The url is stored both on the bridge and on bridge.o before any loading starts.
                bridge.q = url
                bridge.o.b = url
                // Blank the page first; the url is loaded after a short delay.
                bridge.loadUrl("about:blank")
                // The delayed runnable receives the same bridge and url and waits 300
                // milliseconds.
                bridge.postDelayed(DispatchRunnable(10, bridge, url), 300L)
            }

            11 -> {
                val view: View = target as o2_2
                val listener = argument as Callback
                val num2 = o2_2.L
                // The tag is derived from the listener through o2_2.b and is logged with the
                // view's context.
                val tag = o2_2.b(listener)
                CrashlyticsLogger.execute(view.getContext(), tag)
            }

            else -> {
                // Every type not matched above, including negative values and anything above 11,
                // lands here and must carry a v1_2 view and a Callback.
                val view: View = target as v1_2
                val listener = argument as Callback
                val num3 = v1_2.q
                val tag = v1_2.c(listener)
                CrashlyticsLogger.execute(view.getContext(), tag)
            }
        }
    }
}
