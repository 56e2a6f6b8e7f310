package scaling

import android.view.View

/** Something whose view an animator scales evenly on both axes. */
interface ScaleTargetBase {
    val view: View
}

/** The holder form the scale animator is handed. */
interface ScaleTargetHolder : ScaleTargetBase
