// Stand-in for the Mapbox Maps SDK, which isn't served: a map renderer. It draws nothing; it keeps
// the camera, annotations and settings it is given so the app code runs. Only what the app calls.
package com.mapbox.maps.extension.observable

import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Observer

/** Calls the observer on every camera change. */
fun MapboxMap.subscribeCameraChange(observer: Observer) {
    cameraObservers.add(observer)
}

/** Calls the observer each time the map becomes idle. */
fun MapboxMap.subscribeMapIdle(observer: Observer) {
    idleObservers.add(observer)
}
