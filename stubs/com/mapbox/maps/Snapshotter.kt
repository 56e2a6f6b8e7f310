// Stand-in for the Mapbox Maps SDK, which isn't served: a map renderer. It draws nothing; it keeps
// the camera, annotations and settings it is given so the app code runs. Only what the app calls.
package com.mapbox.maps

import java.lang.ref.WeakReference

/** Map snapshots; the stand-in takes none, so the events it is sent have nothing to update. */
class Snapshotter {
    companion object {
        /** The snapshotter's completion hook (shrunk name as the app calls it). */
        @JvmStatic
        fun a(snapshotter: Snapshotter, result: com.mapbox.bindgen.Expected<String, MapSnapshot>) {
        }

        /** The snapshotter's map-event hook (shrunk name as the app calls it). */
        @JvmStatic
        fun b(snapshotter: WeakReference<Snapshotter>, event: Event) {
        }
    }
}
