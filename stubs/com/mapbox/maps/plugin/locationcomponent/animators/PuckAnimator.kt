// Stand-in for the animator of the Mapbox location puck (the Mapbox Maps SDK isn't served). The
// map stand-in draws no puck, so an animation step has nothing to move.
package com.mapbox.maps.plugin.locationcomponent.animators

import android.animation.ValueAnimator

class PuckAnimator {
    companion object {
        /** One animation step of [animator]'s puck. */
        @JvmStatic
        fun a(animator: PuckAnimator, animation: ValueAnimator) = Unit
    }
}
