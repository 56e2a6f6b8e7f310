// Stand-in for the Mapbox Maps SDK, which isn't served: a map renderer. It draws no map, only a plain
// colour; it keeps the camera, annotations and settings it is given so the app code runs. Only what
// the app calls.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The map view: a plain view holding its MapboxMap. */
open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val map = MapboxMap(this)

    /** Plugin state kept per view (annotations, location, scale bar, gestures). */
    val plugins = HashMap<String, Any>()

    init {
        setBackgroundColor(0xFF2F4F3F.toInt())
    }

    fun getMapboxMap(): MapboxMap = map

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        map.idle()
    }

    /** Called with the snapshot; the stand-in never takes one. */
    fun interface OnSnapshotReady {
        fun onSnapshotReady(snapshot: android.graphics.Bitmap?)
    }
}
