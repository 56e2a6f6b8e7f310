/*
 * Runs one of several unrelated callbacks on whatever thread executes this Runnable, chosen by the
 * integer type fixed at construction. The untyped methodOwner and payload are cast inside run to
 * the pair of types that branch expects. A caller must therefore pair each type with matching
 * objects, or run throws a cast exception. Nothing is kept between runs.
 */
package app.tasks

import android.widget.RelativeLayout
import androidx.lifecycle.g_2
import androidx.work.impl.utils.futures.AbstractFuture
import androidx.work.impl.utils.futures.a_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.k_2
import app.chart.ChartListener
import app.logging.BridgeDelegate
import app.logging.FirebaseBridge
import app.config.Observable
import com.android.smiles.dialog.bottomsheet.BrowserFragment
import com.android.smiles.model.response.AffiliateCampaignItem
import com.mapbox.bindgen.Expected
import com.mapbox.common.LifecycleMonitorAndroid
import com.mapbox.common.location.BaseLiveTrackingClient
import com.mapbox.common.location.LiveTrackingState
import com.mapbox.geojson.GeoJson
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.renderer.RendererError
import com.mapbox.maps.renderer.egl.EGLCore
import com.pollfish.internal.d3_2
import com.pollfish.internal.j2_2
import java.util.HashSet
import m2.u_2

/**
 * All three constructor values are read-only, so every run of one instance takes the same branch
 * with the same objects.
 */
class DispatchRunnable(val type: Int, val methodOwner: Any?, val payload: Any?) : Runnable {
    override fun run() {
        when(type) {
            TYPE_LIFECYCLE -> LifecycleMonitorAndroid.a(methodOwner as Map.Entry<*, *>, payload as Expected<*, *>)
            TYPE_LIVE -> BaseLiveTrackingClient.b(methodOwner as Map.Entry<*, *>, payload as LiveTrackingState)
            TYPE_SOURCE -> GeoJsonSource.b(methodOwner as GeoJsonSource, payload as GeoJson)
            TYPE_EGL -> EGLCore.b(methodOwner as HashSet<*>, payload as RendererError)
            TYPE_JS -> (methodOwner as d3_2).loadUrl(payload as String)
            // size the layout to the given percentages of its own size and center it vertically
            TYPE_BANNER -> {
                (methodOwner as RelativeLayout)
                    .layoutParams = RelativeLayout.LayoutParams(methodOwner.width * (payload as j2_2).widthPercentage / 100,
                    methodOwner.height * payload.heightPercentage / 100)
                .also {
                    // The also block adds the vertical-center rule to the new params before they
                    // are assigned, so the rule is already in place when they take effect.
                    it.addRule(RelativeLayout.CENTER_VERTICAL)
                }
                // Width and height are multiplied before the division by 100, so integer
                // truncation happens once; e.g. width 1080 with widthPercentage 80 gives 1080 * 80
                // / 100 = 864.
                methodOwner.requestLayout()
            }
            TYPE_SHOW_CASHBACK -> BrowserFragment.showCashbackDialog(methodOwner as BrowserFragment, payload as AffiliateCampaignItem)
            TYPE_FIREBASE -> {
                // The payload runs only while the bridge's delegate is non-null; otherwise this
                // branch does nothing.
                if(((methodOwner as FirebaseBridge).delegate as BridgeDelegate?) != null) {
                    (payload as Runnable).run()
                }
            }
            TYPE_WORKER_EXECUTION ->
                (methodOwner as u_2).apply {
                    // The generic argument can't be checked at run time, so this cast verifies
                    // only the raw type.
                    @Suppress("UNCHECKED_CAST")
                    val future = payload as a_2<Any?>
                    // When j.j is not an AbstractFuture.b_2, future.k is called with
                    // m.getForegroundInfoAsync(); otherwise the payload future is cancelled with
                    // true.
                    if (j.j !is AbstractFuture.b_2) {
                        future.k(m.getForegroundInfoAsync())
                    } else {
                        future.cancel(true)
                    }
                }
            TYPE_ACTIVITY_MANAGER ->
                (methodOwner as ConstraintTrackingWorker).apply {
                    @Suppress("UNCHECKED_CAST")
                    val innerFuture = payload as ta.a_2<k_2.a_2>
                    // Reading l and making the chosen call on m both happen under the lock k, so
                    // other code synchronized on k can't run between the check and the call.
                    synchronized(k) {
                        if (l) {
                            m.i(k_2.a_2.b_2())
                        } else {
                            m.k(innerFuture)
                        }
                    }
                }
            TYPE_ANDROID_SCHEDULER ->
                (methodOwner as g_2).apply {
                    // check throws IllegalStateException with this message when offer returns
                    // false, so a() is reached only after the runnable has been queued.
                    check(d.offer(payload as Runnable)) { "cannot enqueue any more runnables" }
                    a()
                }
            // type 0 and any other type
            else -> (methodOwner as ChartListener).invoke(payload as Observable)
        }
    }

    companion object {
        /**
         * Type 0 has no constant, and it goes to the else branch together with every value outside
         * 1 to 11.
         */
        private const val TYPE_ANDROID_SCHEDULER: Int = 1
        private const val TYPE_ACTIVITY_MANAGER: Int = 3
        private const val TYPE_EGL = 9
        private const val TYPE_JS = 10
        private const val TYPE_BANNER = 11
        private const val TYPE_FIREBASE = 5
        private const val TYPE_WORKER_EXECUTION: Int = 2
        private const val TYPE_SHOW_CASHBACK = 4
        private const val TYPE_LIFECYCLE = 6
        private const val TYPE_LIVE = 7
        private const val TYPE_SOURCE = 8
    }

}
