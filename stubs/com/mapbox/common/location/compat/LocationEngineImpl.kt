// Stand-in for Mapbox Common's internal location engine and its live tracking observer (Mapbox
// isn't served), so the R8-merged callback code that calls them compiles. They do nothing else.
package com.mapbox.common.location.compat

class LocationEngineImpl

@Suppress("ClassName")
class `LocationEngineImpl$liveTrackingObserver$1` {
    companion object {
        /** The observer's location-update hook (shrunk name as the app calls it); does nothing here. */
        @JvmStatic
        fun a(engine: LocationEngineImpl, locations: List<*>) {
        }
    }
}
