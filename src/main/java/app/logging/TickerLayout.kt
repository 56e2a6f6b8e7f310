/*
 * Holds four untyped slots whose contents depend on the constructor: a set of empty maps and
 * arrays, a column list with its metrics, or four trackers built for one context and config.
 * `width`, `snapToTarget` and `animate` cast `columns` to a list of `b_2`, so they work only on an
 * instance built from a `c_2`. All three walk the columns in list order and change each column's
 * fields in place.
 */
package app.logging

import android.content.Context
import android.os.Build
import android.util.SparseArray
import androidx.activity.m_2
import collection.ArrayBackedMap
import collection.LongKeyedArray
import com.robinhood.ticker.b_2
import com.robinhood.ticker.c_2
import config.ContextConfig
import java.util.ArrayList
import kotlin.math.abs
import tracking.BasicTracker
import tracking.ModeTracker
import tracking.TrackingLog
import tracking.VersionedTracker
import tracking.VersionedTrackerApi24
import tracking.VersionedTrackerLegacy

class TickerLayout {
    @JvmField
    val columns: Any

    @JvmField
    val measurer: Any

    @JvmField
    var scroller: Any? = null

    @JvmField
    var animator: Any? = null

    constructor() {
        columns = ArrayBackedMap<Any?, Any?>()
        scroller = SparseArray<Any?>()
        animator = LongKeyedArray<Any?>()
        measurer = ArrayBackedMap<Any?, Any?>()
    }

    /**
     * Columns start empty; the caller fills the list before measuring or animating.
     */
    constructor(metrics: c_2) {
        columns = ArrayList<Any?>()
        measurer = metrics
    }

    /**
     * Every tracker receives the application context, not the passed context. The versioned
     * tracker picks its implementation by API level 24.
     */
    constructor(context: Context, config: ContextConfig) {
        val basicTracker = BasicTracker(context.applicationContext, config)
        val firstModeTracker = ModeTracker(context.applicationContext, config, 0)
        val tag = TrackingLog.tag
        val versionedTracker: VersionedTracker = if (Build.VERSION.SDK_INT >= 24) {
            VersionedTrackerApi24(context.applicationContext, config)
        } else {
            VersionedTrackerLegacy(context.applicationContext, config)
        }
        val secondModeTracker = ModeTracker(context.applicationContext, config, 1)
        columns = basicTracker
        measurer = firstModeTracker
        scroller = versionedTracker
        animator = secondModeTracker
    }

    /**
     * Calls `a()` on each column before reading its `l`, then sums the results; an empty list
     * gives 0f.
     */
    fun width(): Float {
        val columnList = columns as ArrayList<*>
        var width = 0f
        for (idx in columnList.indices) {
            val column = columnList[idx] as b_2
            column.a()
            width += column.l
        }
        return width
    }

    /**
     * Calls `a()` on each column, then copies `l` into `n`.
     */
    fun snapToTarget() {
        val columnList = columns as ArrayList<*>
        for (idx in columnList.indices) {
            val column = columnList[idx] as b_2
            column.a()
            column.n = column.l
        }
    }

    /**
     * `progress` is the fraction of the run completed, applied to every column in the same step.
     */
    fun animate(progress: Float) {
        val fract = progress
        val columnList = columns as ArrayList<*>
        for (idx in columnList.indices) {
            val column = columnList[idx] as b_2
            // Only at exactly 1.0f does `c` take `d` and are `o` and `p` cleared, which happens
            // before `i` is computed, so the final frame adds nothing from `p`.
            if (fract == 1.0f) {
                column.c = column.d
                column.o = 0f
                column.p = 0f
            }
            val mou = column.b.c
            // For example, with g=7, f=2 and fract=0.5, cps is 2.5 and floorCps is 2. So `h`
            // becomes 2*q+f and `i` becomes 0.5*mou*q + 0.5*p.
            val cps = abs(column.g - column.f) * mou * fract / mou
            val floorCps = cps.toInt()
            column.i = (cps - floorCps) * mou * column.q + (1 - fract) * column.p
            column.h = floorCps * column.q + column.f
            column.j = mou
            val k = column.k
            column.l = m_2.a(column.m, k, fract, k)
        }
    }
}
