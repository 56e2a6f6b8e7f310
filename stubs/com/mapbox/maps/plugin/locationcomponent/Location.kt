// Stand-in for the Mapbox Maps SDK, which isn't served: a map renderer. It draws nothing; it keeps
// the camera, annotations and settings it is given so the app code runs. Only what the app calls.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.LocationPuck2D

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

/** Location component settings. */
class LocationComponentSettings {
    var enabled = false
    var locationPuck: LocationPuck2D? = null
}

/** Shows the user's position; the stand-in has no location source, positions come from [moveIndicator]. */
class LocationComponentPlugin {
    val settings = LocationComponentSettings()
    private val listeners = ArrayList<OnIndicatorPositionChangedListener>()

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        settings.block()
    }

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        listeners.add(listener)
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        listeners.remove(listener)
    }

    fun moveIndicator(point: Point) {
        if (settings.enabled) listeners.toList().forEach { it.onIndicatorPositionChanged(point) }
    }
}

val MapView.location: LocationComponentPlugin
    get() = plugins.getOrPut("location") { LocationComponentPlugin() } as LocationComponentPlugin
