/*
 * Packs many unrelated deferred actions into one Runnable type: run() switches on taskId and casts
 * target and argument to the types that branch expects. The caller must pair each id with matching
 * objects, or a ClassCastException is thrown when the task runs, not when it is built. Some
 * branches complete a TaskCompletionSource, some pass work on to a handler, queue or camera
 * thread, and some throw on purpose.
 */
package app.fonts

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.widget.i1_2
import androidx.fragment.app.strictmode.Violation
import androidx.profileinstaller.ProfileInstallerInitializer
import app.callbacks.Callback
import app.camera.CameraSession
import app.camera.PreviewFrame
import app.components.ChoiceDialog
import app.dispatch.TaskDispatcher
import app.errors.ErrorForwarder
import app.errors.ErrorHandler
import app.events.BusEvent
import app.events.BusSubscriber
import app.inject.CrashlyticsNativeTask
import app.inject.LateBinding
import app.invalidation.MultiInstanceClient
import app.invalidation.SerialTaskExecutor
import app.messaging.IntentDispatcher
import app.messaging.ResultLoader
import app.util.CrashlyticsLogger
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.mapbox.bindgen.Expected
import com.mapbox.common.LifecycleMonitorAndroid
import com.pollfish.internal.`o2$c`
import com.pollfish.internal.o2_2
import java.util.Random

class TaskRunnable(val taskId: Int, val target: Any, val argument: Any): Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                val v = target as FontLoader.FontCallback
                v.onFontRetrieved(argument as Typeface)
            }

            1 -> {
                val v = target as String
                val r = argument as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $v", r)
                // The violation is rethrown after logging, so the thread running this task fails;
                // nothing here catches it.
                throw r
            }

            2 -> {
                val r = argument as Context
                // On API 28 and above the handler comes from ProfileInstallerInitializer.b_2.a;
                // older versions get a plain Handler. Both are built on the main looper.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Start after a random delay of 5 to 6 seconds
                val delay = Random().nextInt(Math.max(1000, 1))
                // Math.max(1000, 1) is 1000, so nextInt gives 0 to 999 and the post delay ranges
                // from 5000 to 5999 ms.
                handler.postDelayed(i1_2(r, 2), (delay + 5000).toLong())
            }

            3 -> {
                val v = target as MultiInstanceClient
                val r = argument as Array<String>
                val tracker = v.tracker
                // Holding the observerMap monitor stops this loop from iterating while other code
                // that locks the same map is changing it.
                synchronized(tracker.observerMap) {
                    // Only local observers are told about the changed tables
                    for ((observer, wrapper) in tracker.observerMap) {
                        if (observer !is MultiInstanceClient.RemoteObserver) {
                            wrapper.notifyByTableNames(r)
                        }
                    }
                }
            }

            4 -> {
                val r = target as Runnable
                val v = argument as SerialTaskExecutor
                try {
                    r.run()
                } finally {
                    // scheduleNext runs in finally, so the executor moves on even when r throws;
                    // the exception still propagates afterwards.
                    v.scheduleNext()
                }
            }

            5 -> {
                // The owner's handler is cast to ErrorHandler; any other handler type throws
                // ClassCastException instead of handling r.
                val v = target as ErrorForwarder
                val r = argument as Throwable
                (v.owner.handler as ErrorHandler).handleError(r)
            }

            6 -> {
                val v = target as JobInfoSchedulerService
                val r = argument as JobParameters
                // Passing false tells the job scheduler that this job does not need to be
                // rescheduled.
                v.jobFinished(r, false)
            }

            7 -> {
                val v = target as ChoiceDialog
                val r = argument as CrashlyticsNativeTask
                // Only the first call may install a provider; a later call finds provider already
                // replaced and throws.
                if (v.provider !== ChoiceDialog.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val listener: LateBinding.CrashlyticsNativeListener =
                    synchronized(v) {
                        // The pending listener is taken and cleared, and the provider is set, all
                        // under v's lock. onAvailable then runs after the lock is released, so the
                        // callback never holds v's monitor.
                        val pending = v.pendingListener

                        v.pendingListener = null
                        v.provider = r
                        pending

                    }
                listener.onAvailable(r)
            }

            8 -> {
                val v = target as Map.Entry<*, *>
                val r = argument as BusEvent
                // Only the entry's key is used, as the subscriber; its value is ignored.
                val b = v.key as BusSubscriber

                b.onEvent(r)
            }

            9 -> {
                val r = argument as Intent
                IntentDispatcher.dispatch(r)
            }

            10 -> {
                val v = target as FirebaseMessaging
                val r = argument as TaskCompletionSource<Any?>
                try {
                    // An Exception from v.a() completes r as failed instead of escaping run(), so
                    // waiters on r's task still get an outcome; Errors are not caught.
                    r.setResult(v.a())
                } catch (e: Exception) {
                    r.setException(e)
                }
            }

            11 -> {
                val v = target as ResultLoader
                val r = argument as TaskCompletionSource<Any?>
                try {
                    // Same pattern as the branch above, with load() supplying the result.
                    r.setResult(v.load())
                } catch (e: Exception) {
                    r.setException(e)
                }
            }

            12 -> {
                val v = target as CameraSession
                val r = argument as PreviewFrame
                // On a closed session the task does nothing except write the debug log, so no
                // preview is requested.
                if (!v.isOpen) {
                    Log.d("c", "Camera is closed, not requesting preview")
                    return
                }
                val b = TaskDispatcher(
                    4,
                    v,
                    r
                )
                // The request is not run here; it is handed to the session's cameraThread as a
                // TaskDispatcher built from the session and frame.
                v.cameraThread.enqueue(b)
            }

            13 -> {
                val kv = target as Map.Entry<*, *>
                val value = argument as Expected<*, *>
                LifecycleMonitorAndroid.c(kv, value)
            }

            else -> {
                // Every taskId not matched above lands here, so an unknown id only works if target
                // is an o2_2 and argument is a Callback.
                val v = target as o2_2
                val cb = argument as Callback

                CrashlyticsLogger.dispatch(v.context, `o2$c`(cb))
            }
        }
    }
}
