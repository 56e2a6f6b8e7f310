// Stand-in for the Mapbox Maps SDK, which isn't served: a map renderer. It draws nothing; it keeps
// the camera, annotations and settings it is given so the app code runs. Only what the app calls.
package com.mapbox.maps

import com.mapbox.geojson.Point

/** A camera change; unset fields keep the map's current value. */
class CameraOptions private constructor(val center: Point?, val zoom: Double?) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null

        fun center(center: Point?) = apply { this.center = center }

        fun zoom(zoom: Double?) = apply { this.zoom = zoom }

        fun build() = CameraOptions(center, zoom)
    }
}

/** A position in the map view, in pixels from its top left corner. */
data class ScreenCoordinate(val x: Double, val y: Double)

/** A map size in pixels. */
data class Size(val width: Float, val height: Float)

/** The options of a map: its size is the view's. */
class MapOptions(val size: Size?)

/** A map event, passed to observers. */
class Event(val type: String)

/** Receives map events. */
fun interface Observer {
    fun notify(event: Event)
}
