// Plain stand-in for BlurView (eightbitlab.com.blurview), which isn't served: in place of the
// blurred views behind it, it draws a plain translucent fill under its children.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/** The blur algorithm as the library names it; the stand-in draws no blur. */
class RenderScriptBlur(val context: Context)

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        setWillNotDraw(false)
    }

    /** The setters chain as the library's do; the fill doesn't depend on them. */
    fun setupWith(root: ViewGroup): BlurView = this

    fun setBlurAlgorithm(algorithm: RenderScriptBlur): BlurView = this

    fun setBlurRadius(radius: Float): BlurView = this

    fun setBlurAutoUpdate(enabled: Boolean): BlurView = this

    fun setHasFixedTransformationMatrix(fixed: Boolean): BlurView = this

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(0xCCFFFFFF.toInt())
    }
}
