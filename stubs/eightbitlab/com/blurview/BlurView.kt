package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Stand-in for BlurView (com.github.Dimezis:BlurView, not served here): a FrameLayout that keeps
 * the blur settings the app chains after setupWith; it draws its children unblurred.
 */
class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var blurRoot: ViewGroup? = null
    var blurAlgorithm: RenderScriptBlur? = null
    var blurRadius = 0f
    var blurAutoUpdate = false
    var hasFixedTransformationMatrix = false

    fun setupWith(root: ViewGroup): BlurView {
        blurRoot = root
        return this
    }

    fun setBlurAlgorithm(algorithm: RenderScriptBlur): BlurView = apply { blurAlgorithm = algorithm }
    fun setBlurRadius(radius: Float): BlurView = apply { blurRadius = radius }
    fun setBlurAutoUpdate(enabled: Boolean): BlurView = apply { blurAutoUpdate = enabled }
    fun setHasFixedTransformationMatrix(fixed: Boolean): BlurView = apply { hasFixedTransformationMatrix = fixed }
}

/** Stand-in for the library's RenderScript blur algorithm. */
class RenderScriptBlur(val context: Context)
