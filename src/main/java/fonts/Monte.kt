package fonts

import android.content.res.Resources
import android.graphics.Typeface

/** The app's medium-weight display face; no font file ships, so the system's medium sans-serif stands for it. */
object Monte {
    fun getMedium(resources: Resources): Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
}
