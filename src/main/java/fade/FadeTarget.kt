package fade

import android.graphics.drawable.Drawable

/** A view that fades in a layer: AnimatedValueListener (type 2) sets the layer's alpha and the progress. */
interface FadeTarget {
    val fadeLayer: Drawable
    var fadeProgress: Float
}
