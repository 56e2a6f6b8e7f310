/*
 * Fills a frame with pooled image bubbles that rise from the bottom edge while fading and rocking,
 * each looping forever. A fixed-size pool creates every ImageView up front. addBubbles takes views
 * from it, adds them with random sizes and hands each to animateView, which starts three infinite
 * animators and records them in animators. recycleViews and detaching from the window cancel those
 * animators and hand every child ImageView back to the pool, which removes it from this layout, so
 * a later addBubbles can fill the frame again. Bubbles can only be added after the view has been
 * measured.
 */
package com.android.smiles.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.util.Pools
import androidx.core.view.children
import com.smilesbitcoin.smiles.R
import kotlin.random.Random

/**
 * INITIAL_VALUE, zero, is passed as the default style attribute, so no theme attribute supplies
 * defaults.
 */
open class BubbleAnimationOverlayImageView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, INITIAL_VALUE) {
    /**
     * Shared by every pooled ImageView; it comes from the first attribute of the styleable, or
     * from the grey circle resource when that is absent.
     */
    private val drawable: Drawable

    /**
     * Open, so a subclass sets both the pool capacity and the most bubbles one addBubbles call can
     * add.
     */
    open val viewsBufferSize: Int = 25

    /**
     * Lazy because a plain initializer here would run before the init block assigns drawable, and
     * before a subclass override of viewsBufferSize is initialized.
     */
    private val viewsPool by lazy { ImagePool(this, viewsBufferSize, drawable) }

    /**
     * Starts as an empty list; animators are recorded, and later cancelled, only while it is
     * non-null.
     */
    var animators: ArrayList<Animator>? = ArrayList()

    init {
        val typedArray =
            if (attrs != null) {
                context.obtainStyledAttributes(attrs, R.styleable.BubbleAnimationOverlayImageView)
            } else {
                null
            }
        // The non-null assertion makes construction throw if the fallback resource cannot be
        // loaded.
        drawable = typedArray?.getDrawable(0) ?: ContextCompat.getDrawable(context, R.drawable.bg_circle_lightest_grey)!!
        typedArray?.recycle()
    }

    fun addBubbles() {
        // Before the first measure pass width and height are zero, and animateView needs them for
        // its random ranges, so nothing is added.
        if (measuredHeight == 0 || measuredWidth == 0) return
        // Bubbles still on screen keep their animators; the pool is empty then and nothing is added.
        for (i in 0 until viewsBufferSize) {
            // Stops once the pool is empty; with no bubbles out, all viewsBufferSize views are
            // added.
            val view = viewsPool.acquire() ?: break
            // nextInt excludes the upper bound, so a size runs from the min dimension up to one
            // pixel under the max.
            val size =
                Random.nextInt(
                    resources.getDimensionPixelSize(R.dimen.image_bubble_min_size),
                    resources.getDimensionPixelSize(R.dimen.image_bubble_max_size),
                )
            val layoutParams = LayoutParams(size, size, Gravity.START or Gravity.TOP)
            addView(view, layoutParams)
            animateView(view)
        }
    }

    fun recycleViews() {
        animators?.let { it.forEach { animator -> animator.cancel() }; it.clear() }
        // Snapshot the children first, releasing a view removes it from this layout
        children.filterIsInstance<ImageView>().toList().forEach { viewsPool.release(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Same teardown as recycleViews, run when the view leaves the window so no animator keeps
        // updating a removed view.
        animators?.let { it.forEach { animator -> animator.cancel() } }
        animators?.clear()
        // Recycle views
        children.filterIsInstance<ImageView>().toList().forEach { viewsPool.release(it) }
    }

    open fun animateView(view: ImageView) {
        // Example in a 1080 by 800 frame: the bubble starts at a random x below 1080 on the bottom
        // edge, at y 800.
        val startTranslationX = Random.nextInt(0, measuredWidth)
        view.translationY = measuredHeight.toFloat()
        view.translationX = startTranslationX.toFloat()
        // 3000 to 4999 ms; the start delay below makes delay plus duration 5000, so a 4000 ms
        // duration waits 1000 ms.
        val duration = Random.nextInt(3_000, 5_000).toLong()
        // Random starting fraction shared by all three animators
        val delay = Random.nextFloat()
        // Alpha animation
        val alphaAnimator =
            ValueAnimator.ofFloat(1f, 0f).apply {
                this.duration = duration
                startDelay = 5_000 - duration
                addUpdateListener { view.alpha = it.animatedValue as Float }
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                start()
                // Jumps into the cycle at the shared random fraction, so bubbles started in the
                // same call run out of phase.
                setCurrentFraction(delay)
            }
        // translation animation
        val toTranslation = Random.nextInt(0, measuredHeight / 2).toFloat()
        val translateAnimator =
            ValueAnimator.ofFloat(view.translationY, toTranslation).apply {
                this.duration = duration
                startDelay = 5_000 - duration
                addUpdateListener { view.translationY = it.animatedValue as Float }
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                start()
                setCurrentFraction(delay)
            }
        // rotation animation
        val rotateAnimator =
            ValueAnimator.ofFloat(45f, -45f).apply {
                // Rocks between 45 and -45 degrees every 1500 ms, independent of the rise
                // duration.
                this.duration = 1_500
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { view.rotation = it.animatedValue as Float }
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                start()
                setCurrentFraction(delay)
            }
        // Only listed animators are cancelled by recycleViews and onDetachedFromWindow.
        animators?.add(rotateAnimator)
        animators?.add(translateAnimator)
        animators?.add(alphaAnimator)
    }

    /**
     * Works as a stack of prebuilt views: free ones sit in slots 0 until capacity - takenCount.
     */
    private class ImagePool(
        parentView: BubbleAnimationOverlayImageView,
        val capacity: Int,
        private val drawable: Drawable,
    ) : Pools.Pool<ImageView> {
        var takenCount = 0
        val views = arrayOfNulls<ImageView>(capacity)

        init {
            for (i in views.indices) {
                val imageView = ImageView(parentView.context)
                imageView.setImageDrawable(drawable)
                views[i] = imageView
            }
        }

        override fun acquire(): ImageView? {
            // With capacity 25, the first call makes takenCount 1 and returns views[24], clearing
            // that slot.
            if (takenCount == capacity) return null
            takenCount++
            val tempInstance = views[capacity - takenCount]!!
            views[capacity - takenCount] = null
            return tempInstance
        }

        override fun release(instance: ImageView): Boolean {
            // A view with no parent is not pooled back and the count stays the same, so releasing
            // one view twice has no second effect.
            val parent = instance.parent as? ViewGroup ?: return false
            parent.removeView(instance)
            instance.alpha = 1f
            instance.translationY = 0f
            // Pushes into the lowest empty slot: at takenCount 3 the view goes to views[22], then
            // the count drops to 2.
            views[capacity - takenCount] = instance
            takenCount--
            return true
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
