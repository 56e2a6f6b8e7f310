// Stand-in for Mapbox Common's internal location classes (Mapbox isn't served), so the R8-merged
// callback code that calls them compiles. They track no location and do nothing else.
package com.mapbox.common.location

/** A live location tracking client. */
interface LiveTrackingClient

class LocationServiceImpl {
    companion object {
        /** The service's tracking-client hook (shrunk name as the app calls it); does nothing here. */
        @JvmStatic
        fun a(service: LocationServiceImpl, client: LiveTrackingClient) {
        }
    }
}
