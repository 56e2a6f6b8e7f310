/*
 * Plays a one-shot burst of text bubbles, by default a fire emoji, that rise from random points on
 * the bottom edge and fade out. A pool of 25 TextViews is built in the constructor. animateBubbles
 * takes as many as are free, adds each to this frame and starts an AnimatorSet that moves it up
 * while fading it. When a set ends, its view is removed from the frame and returned to the pool,
 * so calling animateBubbles during a burst adds only the views that have already come back.
 */
package com.android.smiles.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.util.Pools
import com.smilesbitcoin.smiles.R
import kotlin.random.Random

class BubbleAnimationOverlayView(
        context: Context,
        attrs: AttributeSet?,
    ) : FrameLayout(context, attrs, INITIAL_VALUE) {
        private val pool: TextPool

        init {
            val typedArray =
                if (attrs != null) {
                    context.obtainStyledAttributes(attrs, R.styleable.BubbleAnimationOverlayView)
                } else {
                    null
                }
            // Index 0 is the first attribute of the styleable; without attrs, or when it is unset,
            // the emoji is used.
            val text = typedArray?.getString(0) ?: "🔥"
            pool = TextPool(this, text)
            typedArray?.recycle()
        }

        fun animateBubbles() {
            // Width and height are zero before the first measure pass, and the random ranges below
            // need them.
            if (measuredHeight == 0 || measuredWidth == 0) return
            // The 8192 bound is never reached: the pool holds 25, so the loop ends at the first
            // null acquire.
            for (i in 0 until 8192) {
                val view = pool.acquire() ?: break
                addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.TOP))
                // Example in a 1080 by 800 frame: x is below 1080, y starts at 800 and the target
                // below is 0 to 399.
                val startTranslationX = Random.nextInt(0, measuredWidth)
                view.translationY = measuredHeight.toFloat()
                view.translationX = startTranslationX.toFloat()
                // Alpha animation
                val alphaAnimator =
                    ValueAnimator.ofFloat(1f, 0f).apply {
                        duration = 1_200
                        addUpdateListener { view.alpha = it.animatedValue as Float }
                    }
                // translation animation
                val toTranslation = Random.nextInt(0, measuredHeight / 2).toFloat()
                val translateAnimator =
                    ValueAnimator.ofFloat(view.translationY, toTranslation).apply {
                        duration = 1_200
                        addUpdateListener { view.translationY = it.animatedValue as Float }
                    }
                // Group animations
                AnimatorSet().apply {
                    playTogether(alphaAnimator, translateAnimator)
                    // Set on the AnimatorSet, the interpolator applies to both children, so fade
                    // and rise ease together over 1200 ms after a 600 ms delay.
                    interpolator = AccelerateDecelerateInterpolator()
                    startDelay = 600
                    addListener(
                        object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) = Unit

                            override fun onAnimationEnd(animation: Animator) {
                                // Removes the view and resets its alpha and translationY, so the
                                // next call can reuse it.
                                pool.release(view)
                            }

                            override fun onAnimationCancel(animation: Animator) = Unit

                            override fun onAnimationRepeat(animation: Animator) = Unit
                        },
                    )
                    start()
                }
            }
        }

        private class TextPool(parentView: View, private val text: String) : Pools.Pool<TextView> {
            /**
             * Fixed at 25 and not tied to any setting of the outer view.
             */
            val capacity = 25
            var takenCount = 0
            val views = arrayOfNulls<TextView>(capacity)

            init {
                for (i in views.indices) {
                    val textView = TextView(parentView.context)
                    textView.text = text
                    // The float overload of setTextSize takes scaled pixels.
                    textView.textSize = 32f
                    views[i] = textView
                }
            }

            override fun acquire(): TextView? {
                // Free views occupy slots 0 until capacity - takenCount, so the first acquire
                // returns views[24].
                if (takenCount == capacity) return null
                takenCount++
                val tempInstance = views[capacity - takenCount]!!
                views[capacity - takenCount] = null
                return tempInstance
            }

            override fun release(instance: TextView): Boolean {
                // A view without a parent returns false and leaves the count unchanged, so a
                // second release of the same view does nothing.
                val parent = instance.parent as? ViewGroup ?: return false
                parent.removeView(instance)
                instance.alpha = 1f
                instance.translationY = 0f
                // Refills the lowest empty slot: at takenCount 25 the view goes to views[0].
                views[capacity - takenCount] = instance
                takenCount--
                return true
            }
        }

        companion object {
            const val INITIAL_VALUE = 0
        }
    }
