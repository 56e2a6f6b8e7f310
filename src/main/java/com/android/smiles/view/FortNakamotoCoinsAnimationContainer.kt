/*
 * Draws a list of coin drawables, each sized and placed from the CoinAnimationConfig at the same
 * index. onDraw only reads each config's current scale, x and y, and never changes them. Whatever
 * updates those values must also invalidate the view for the change to appear.
 */
package com.android.smiles.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.smilesbitcoin.smiles.R
import kotlin.math.max

class FortNakamotoCoinsAnimationContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Index i here pairs with index i in coinAnimationConfigs. The configs list must be at least
     * as long as this one, or onDraw throws.
     */
    val coinDrawables = ArrayList<Drawable>()
    val coinAnimationConfigs = ArrayList<CoinAnimationConfig>()
    val animators = ArrayList<ValueAnimator>()
    val animatorSet = AnimatorSet()

    var scale = 1F

    val smallRadius = resources.getDimension(R.dimen.fort_nakamoto_animation_small_radius)
    val coinWidth = resources.getDimension(R.dimen.fort_nakamoto_animation_coin_w)
    val coinHeight = resources.getDimension(R.dimen.fort_nakamoto_animation_coin_h)

    var onAnimationDone: AnimationDoneListener? = null

    init {
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        coinDrawables.size.let { drawablesSize ->
            repeat(drawablesSize) {
                val drawable = coinDrawables[it]
                // Inside run, scale, x and y resolve to the config's own properties, not to the
                // container's scale field.
                coinAnimationConfigs[it].run {
                    // Coin size is the base dimension times this coin's animated scale, which grows
                    // from startScale (0) to endScale (0.10 to 0.99).
                    val drawableWidth = (coinWidth * scale).toInt()
                    val drawableHeight = (coinHeight * scale).toInt()
                    drawable.setBounds(0, 0, drawableWidth, drawableHeight)
                    canvas.save()
                    // Moves the origin to the coin's current position so the bounds at 0,0 land
                    // there. save/restore keeps this translation from carrying over to the next
                    // coin.
                    canvas.translate(x.toFloat(), y.toFloat())
                    drawable.draw(canvas)
                    canvas.restore()
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Half of the larger side, so 300×200 gives 150; onDraw uses each config's scale instead
        // of this value.
        scale = max(w, h) / 2F
    }

    /**
     * Holds a coin's start and end values. scale, x and y default to their start values and serve
     * as the current, mutable state that onDraw reads.
     */
    data class CoinAnimationConfig(
        val startAngle: Float,
        val startScale: Float = 0F,
        val endScale: Float,
        var scale: Float = startScale,
        val startX: Int, val startY: Int, val endX: Int, val endY: Int,
        var x: Int = startX,
        var y: Int = startY
    )

    fun interface AnimationDoneListener {
        fun onAnimationDone()
    }

    companion object {
        const val DEFAULT_SCALE = 0
    }
}
