// Stand-in for the Mapbox Maps SDK, which isn't served: a map renderer. It draws nothing; it keeps
// the camera, annotations and settings it is given so the app code runs. Only what the app calls.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView

/** Creates annotation managers for a map view. */
class AnnotationPlugin internal constructor(val mapView: MapView) {
    /** The managers made for this map, in order. */
    val managers = ArrayList<Any>()
}

val MapView.annotations: AnnotationPlugin
    get() = plugins.getOrPut("annotations") { AnnotationPlugin(this) } as AnnotationPlugin
