/*
 * Shows an award card whose badge spins without end while the card content fades in, and stops
 * both animations on dismiss. The award must be assigned before the dialog is shown, because
 * onCreate reads it to fill the binding and throws otherwise. Each frame of the rotation goes
 * through AnimatorUpdateDispatcher kind 0, which sets the angle on the binding.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ContentCardBinding
import app.ui.clicks.ActionClickListener
import app.ui.clicks.DialogClickListener
import com.android.smiles.model.response.Award
import com.smilesbitcoin.smiles.R

class AwardDialog(context: Context) : Dialog(context, R.style.ActionSheet) {

    lateinit var award: Award

    /**
     * Inflated at construction with no parent, so the binding already exists when onCreate makes
     * its root the content view.
     */
    val binding: ContentCardBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_award, null, false)

    /**
     * Holds the rotation, which repeats forever and never ends by itself, so dismiss has to cancel
     * it.
     */
    var animator: ValueAnimator? = null
    /**
     * Holds the fade-in started after layout. It is cancelled in dismiss in case it is still
     * running.
     */
    var currentAnimator: Animator? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back key and touches outside the sheet do not cancel this dialog.
        setCancelable(false)
        if (!::award.isInitialized) throw IllegalArgumentException("Award is not initialized")
        binding.run {


            icon.setOnClickListener(
                DialogClickListener(this@AwardDialog, 1)
            )

            button.setOnClickListener(
                ActionClickListener(this@AwardDialog, 1)
            )


            setBadgeCount(award.iconResId)
            setStatusText(getContext().getString(R.string.award_info_dialog_title, award.title))
        }
        setContentView(binding.root)

        // Rotate continuously
        animator = ValueAnimator.ofFloat(0f, 359f).apply {
            // A sweep from 0 to 359 every 4000 ms with a linear interpolator turns at a steady
            // rate of about 0.09 degrees per ms. RESTART with INFINITE jumps back to 0 at the
            // start of each cycle.
            duration = 4000L
            addUpdateListener(AnimatorUpdateDispatcher(this@AwardDialog, 0))
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }

        // Posted to the view's queue, so the fade starts after setContentView has taken effect
        // rather than inside onCreate.
        binding.contentLayout.post {
            currentAnimator = ObjectAnimator.ofFloat(binding.contentLayout, View.ALPHA, 0f, 1f).apply { start() }
        }

    }

    override fun dismiss() {
        super.dismiss()

        // Stop any ongoing animation
        animator?.cancel()

        // Both fields are nulled after cancelling, so a repeated dismiss finds nothing left to
        // cancel.
        animator = null
        currentAnimator?.cancel()
        currentAnimator = null


    }

}
