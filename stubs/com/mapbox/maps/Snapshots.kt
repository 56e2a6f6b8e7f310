// Stand-in for the Mapbox Maps SDK's internal snapshot types (Mapbox isn't served), so the
// R8-merged callback code that implements SnapshotCompleteCallback compiles. They do nothing else.
package com.mapbox.maps

import com.mapbox.bindgen.Expected

/** A finished map snapshot; the stand-in takes none. */
class MapSnapshot

/** Called with a snapshot or its error message. */
fun interface SnapshotCompleteCallback {
    fun run(result: Expected<String, MapSnapshot>)
}
