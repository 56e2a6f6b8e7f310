// Stand-in for the Mapbox Maps SDK, which isn't served: a map renderer. It draws nothing; it keeps
// the camera, annotations and settings it is given so the app code runs. Only what the app calls.
package com.mapbox.maps.plugin.locationcomponent

import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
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

/**
 * Shows the user's position. Once enabled, its positions are the host's location fixes
 * (LocationManager, GPS provider), as the SDK's default location provider takes them.
 */
class LocationComponentPlugin(private val context: Context) {
    val settings = LocationComponentSettings()
    private val listeners = ArrayList<OnIndicatorPositionChangedListener>()
    private var hostListener: LocationListener? = null

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        settings.block()
        if (settings.enabled && hostListener == null) {
            val listener = LocationListener { moveIndicator(Point.fromLngLat(it.longitude, it.latitude)) }
            hostListener = listener
            (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, Looper.getMainLooper())
        }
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
    get() = plugins.getOrPut("location") { LocationComponentPlugin(context) } as LocationComponentPlugin
