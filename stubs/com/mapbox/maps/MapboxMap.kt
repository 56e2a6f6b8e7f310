// Stand-in for the Mapbox Maps SDK, which isn't served: a map renderer. It draws nothing; it keeps
// the camera, annotations and settings it is given so the app code runs. Only what the app calls.
package com.mapbox.maps

import com.mapbox.geojson.Point
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

/**
 * The map's camera. Pixels and coordinates convert through Web Mercator (512 px tiles) around the
 * camera centre, at the camera zoom, over the view's size.
 */
class MapboxMap internal constructor(private val view: MapView) {
    var center: Point = Point.fromLngLat(0.0, 0.0)
        private set
    var zoom: Double = 0.0
        private set
    val cameraObservers = ArrayList<Observer>()
    val idleObservers = ArrayList<Observer>()

    /** The camera moves at once (no animation), so the map is idle again right after. */
    fun setCamera(options: CameraOptions) {
        options.center?.let { center = it }
        options.zoom?.let { zoom = it }
        cameraObservers.toList().forEach { it.notify(Event("camera-changed")) }
        idle()
    }

    /** Tells the idle observers that the map has settled (after a camera move or a new view size). */
    fun idle() {
        idleObservers.toList().forEach { it.notify(Event("map-idle")) }
    }

    fun getMapOptions() = MapOptions(Size(view.width.toFloat(), view.height.toFloat()))

    private fun worldSize() = 512.0 * 2.0.pow(zoom)

    private fun project(point: Point): Pair<Double, Double> {
        val x = (point.longitude() + 180.0) / 360.0 * worldSize()
        val latRad = point.latitude() * PI / 180.0
        val y = (1.0 - ln(tan(latRad) + 1.0 / kotlin.math.cos(latRad)) / PI) / 2.0 * worldSize()
        return x to y
    }

    fun pixelForCoordinate(point: Point): ScreenCoordinate {
        val (cx, cy) = project(center)
        val (px, py) = project(point)
        return ScreenCoordinate(px - cx + view.width / 2.0, py - cy + view.height / 2.0)
    }

    fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val (cx, cy) = project(center)
        val x = pixel.x - view.width / 2.0 + cx
        val y = pixel.y - view.height / 2.0 + cy
        val lng = x / worldSize() * 360.0 - 180.0
        val n = PI - 2.0 * PI * y / worldSize()
        val lat = 180.0 / PI * atan(0.5 * (exp(n) - exp(-n)))
        return Point.fromLngLat(lng, lat)
    }

    fun coordinatesForPixels(pixels: List<ScreenCoordinate>): List<Point> =
        pixels.map { coordinateForPixel(it) }
}
