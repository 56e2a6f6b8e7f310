// Stand-in for the Mapbox Maps SDK's compass plugin, which isn't served. Only what the app calls:
// the fade animator callback, which keeps the compass opacity the animator gives.
package com.mapbox.maps.plugin.compass

import android.animation.ValueAnimator

class CompassViewPlugin {
  var opacity: Float = 1f

  companion object {
    @JvmStatic
    fun b(plugin: CompassViewPlugin, animation: ValueAnimator) {
      plugin.opacity = animation.animatedValue as Float
    }
  }
}
