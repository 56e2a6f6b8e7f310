// Small working replacement for BlurView (eightbitlab.com.blurview), which isn't served. It blurs
// by drawing the root view under it at a reduced scale and stretching that back with filtering.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import kotlin.math.max

/** The blur algorithm as the library names it; here the blur is the downscale itself. */
class RenderScriptBlur(val context: Context)

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var root: ViewGroup? = null
    private var radius = 16f
    private var drawingRoot = false
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val redraw = ViewTreeObserver.OnPreDrawListener {
        if (!drawingRoot) invalidate()
        true
    }

    init {
        setWillNotDraw(false)
    }

    /** Blurs what root draws behind this view; the setters chain as the library's do. */
    fun setupWith(root: ViewGroup): BlurView {
        this.root = root
        invalidate()
        return this
    }

    fun setBlurAlgorithm(algorithm: RenderScriptBlur): BlurView = this

    fun setBlurRadius(radius: Float): BlurView {
        this.radius = radius
        invalidate()
        return this
    }

    fun setBlurAutoUpdate(enabled: Boolean): BlurView {
        viewTreeObserver.removeOnPreDrawListener(redraw)
        if (enabled) viewTreeObserver.addOnPreDrawListener(redraw)
        return this
    }

    fun setHasFixedTransformationMatrix(fixed: Boolean): BlurView = this

    override fun draw(canvas: Canvas) {
        if (drawingRoot) return
        val root = root
        if (root != null && width > 0 && height > 0) {
            val factor = max(1f, radius / 2f)
            val w = max(1, (width / factor).toInt())
            val h = max(1, (height / factor).toInt())
            val small = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val smallCanvas = Canvas(small)
            val here = IntArray(2).also { getLocationInWindow(it) }
            val there = IntArray(2).also { root.getLocationInWindow(it) }
            smallCanvas.scale(w.toFloat() / width, h.toFloat() / height)
            smallCanvas.translate((there[0] - here[0]).toFloat(), (there[1] - here[1]).toFloat())
            drawingRoot = true
            try {
                root.draw(smallCanvas)
            } finally {
                drawingRoot = false
            }
            canvas.drawBitmap(small, null, Rect(0, 0, width, height), paint)
            small.recycle()
        }
        super.draw(canvas)
    }
}
