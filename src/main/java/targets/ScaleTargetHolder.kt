package targets

import android.view.View

/** Holds the view whose alpha AnimatedValueListener animates for its remaining types. */
interface ScaleTargetHolder {
    val targetView: View
}
