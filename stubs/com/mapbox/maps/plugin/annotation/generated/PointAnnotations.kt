// Stand-in for the Mapbox Maps SDK, which isn't served: a map renderer. It draws nothing; it keeps
// the camera, annotations and settings it is given so the app code runs. Only what the app calls.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.google.gson.JsonElement
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

/** What a point annotation is made from. */
class PointAnnotationOptions {
    var point: Point? = null
    var iconImage: Bitmap? = null
    var iconSize: Double? = null
    var data: JsonElement? = null

    fun withPoint(point: Point) = apply { this.point = point }

    fun withIconImage(bitmap: Bitmap) = apply { iconImage = bitmap }

    fun withIconSize(size: Double) = apply { iconSize = size }

    fun withData(data: JsonElement) = apply { this.data = data }
}

/** A marker on the map. */
class PointAnnotation(val id: Long, val point: Point?, val iconImage: Bitmap?, val iconSize: Double?, val data: JsonElement?)

fun interface OnPointAnnotationClickListener {
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

/** Holds the map's markers and their click listeners. */
class PointAnnotationManager {
    val annotations = ArrayList<PointAnnotation>()
    val clickListeners = ArrayList<OnPointAnnotationClickListener>()
    private var nextId = 0L

    fun create(options: PointAnnotationOptions): PointAnnotation =
        PointAnnotation(nextId++, options.point, options.iconImage, options.iconSize, options.data)
            .also { annotations.add(it) }

    fun deleteAll() {
        annotations.clear()
    }

    fun addClickListener(listener: OnPointAnnotationClickListener): Boolean = clickListeners.add(listener)

    /** A tap on the annotation: listeners are asked in turn until one handles it. */
    fun click(annotation: PointAnnotation): Boolean = clickListeners.any { it.onAnnotationClick(annotation) }
}

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager = PointAnnotationManager().also { managers.add(it) }
