// Stand-in for the Mapbox Maps SDK, which isn't served: a map renderer. It draws nothing; it keeps
// the camera, annotations and settings it is given so the app code runs. Only what the app calls.
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView

/** The scale bar; only whether it is shown. */
class ScaleBarPlugin {
    var enabled = true
}

val MapView.scalebar: ScaleBarPlugin
    get() = plugins.getOrPut("scalebar") { ScaleBarPlugin() } as ScaleBarPlugin
