/*
 * Animates selection changes of WelvoLinViewHolder items by moving their message bubble between
 * its default and selected looks. Before a plain change, recordPreLayoutInformation stores whether
 * the holder was selected. animateChange reads that snapshot and runs background color, corner
 * radius and text color animators together on the holder, and the set's end reports completion to
 * RecyclerView. Because updated holders are always reused, the old and new holder share one view,
 * so each animation starts from what is on screen. Other changes fall back to DefaultItemAnimator.
 */
package app.welvolin.ui

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.core.animation.doOnEnd
import androidx.core.content.res.ResourcesCompat as FontLoader
import com.smilesbitcoin.smiles.R

class WelvoLinItemAnimator : DefaultItemAnimator() {

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postInfo: RecyclerView.ItemAnimator.ItemHolderInfo
    ): Boolean {
        // Every holder in this list must be a WelvoLinViewHolder, or this cast throws.
        val viewHolder = newHolder as WelvoLinViewHolder

        // Only changes recorded below as WelvoLinChangeInfo get the custom animation; everything
        // else uses the default.
        return if (preInfo is WelvoLinChangeInfo) {
            // preInfo holds the state before the change, so true means the item is being
            // deselected and animates from selected to default; false animates the reverse.
            val wasSelected = preInfo.selected
            val binding = viewHolder.binding

            if (wasSelected) {
                // --- КОНТЕКСТ ДЛЯ ЦВЕТОВ, ДИМЕНОВ ---
                val context = binding.root.resources
                
                // --- ПОЛУЧЕНИЕ ЦВЕТОВ И РАЗМЕРОВ ---
                val defaultColor = FontLoader.getColor(context, R.color.item_send_sats_amount_bg_color_default, null)
                val selectedColor = FontLoader.getColor(context, R.color.item_send_sats_amount_bg_color_selected, null)

                // getDimension returns pixels as a Float, which is the type ofFloat and
                // CornerRadiusAnimationListener need.
                val selectedRadius = context.getDimension(R.dimen.item_send_sats_amount_radius_selected)
                val defaultRadius = context.getDimension(R.dimen.item_send_sats_amount_radius_default)

                // --- ОСТАНОВКА И ОЧИСТКА ПРЕДЫДУЩЕГО AnimatorSet ---
                viewHolder.animatorSet?.cancel()
                // Calling cancel on a running set also calls its end listeners, so the previous
                // run reports its finish first. The listeners are then removed so the old
                // animators and set cannot change the bubble or dispatch again.
                viewHolder.animatorSet?.childAnimations?.forEach { it.cancel(); it.removeAllListeners() }
                viewHolder.animatorSet?.removeAllListeners()

                // The bubble background must be a GradientDrawable or this cast throws; both
                // drawable listeners change it in place.
                val gradientDrawable = binding.messageText.background as GradientDrawable

                // --- АНИМАЦИЯ ЦВЕТА ФОНА ---
                val colorAnimator = ValueAnimator.ofArgb(selectedColor, defaultColor).apply {
                    duration = 150
                    addUpdateListener(ColorAnimationListener(gradientDrawable, 0))
                }

                // --- АНИМАЦИЯ ЗАКРУГЛЕНИЯ УГЛОВ ---
                val radiusAnimator = ValueAnimator.ofFloat(selectedRadius, defaultRadius).apply {
                    // The radius takes 350 ms while both colors take 150 ms, so the set and its
                    // end callback finish after 350 ms.
                    duration = 350
                    addUpdateListener(CornerRadiusAnimationListener(gradientDrawable, 0))
                }

                // --- ЦВЕТ ТЕКСТА ---
                val textColorAnimator = ValueAnimator.ofArgb(
                    FontLoader.getColor(context, R.color.white, null),
                    FontLoader.getColor(context, R.color.primary_titles, null)
                ).apply {
                    duration = 150
                    addUpdateListener(TextColorAnimationListener(viewHolder, 0))
                }

                // --- ЗАПУСК АНИМАЦИЙ ---
                viewHolder.animatorSet = AnimatorSet().apply {
                    playTogether(colorAnimator, radiusAnimator, textColorAnimator)
                    // Reports the change animation as finished to RecyclerView once every child
                    // animator has ended.
                    doOnEnd { dispatchAnimationFinished(viewHolder) }
                }
                viewHolder.animatorSet?.start()
            } else {
                // --- КОНТЕКСТ ДЛЯ ЦВЕТОВ, ДИМЕНОВ ---
                val context = binding.root.resources

                // --- ПОЛУЧЕНИЕ ЦВЕТОВ И РАЗМЕРОВ ---
                val defaultColor = FontLoader.getColor(context, R.color.item_send_sats_amount_bg_color_default, null)
                val selectedColor = FontLoader.getColor(context, R.color.item_send_sats_amount_bg_color_selected, null)

                val selectedRadius = context.getDimension(R.dimen.item_send_sats_amount_radius_selected)
                val defaultRadius = context.getDimension(R.dimen.item_send_sats_amount_radius_default)

                // --- ОСТАНОВКА И ОЧИСТКА ПРЕДЫДУЩЕГО AnimatorSet ---
                viewHolder.animatorSet?.cancel()
                viewHolder.animatorSet?.childAnimations?.forEach { it.cancel(); it.removeAllListeners() }
                viewHolder.animatorSet?.removeAllListeners()

                val gradientDrawable = binding.messageText.background as GradientDrawable

                // --- АНИМАЦИЯ ЦВЕТА ФОНА ---
                val colorAnimator = ValueAnimator.ofArgb(defaultColor, selectedColor).apply {
                    duration = 150
                    addUpdateListener(ColorAnimationListener(gradientDrawable, 1))
                }

                // --- АНИМАЦИЯ ЗАКРУГЛЕНИЯ УГЛОВ ---
                val radiusAnimator = ValueAnimator.ofFloat(defaultRadius, selectedRadius).apply {
                    duration = 350
                    addUpdateListener(CornerRadiusAnimationListener(gradientDrawable, 1))
                }

                // --- ЦВЕТ ТЕКСТА БЕЛЫЙ ---
                val textColorAnimator = ValueAnimator.ofArgb(
                    FontLoader.getColor(context, R.color.primary_titles, null),
                    FontLoader.getColor(context, R.color.white, null)
                ).apply {
                    duration = 150
                    addUpdateListener(TextColorAnimationListener(viewHolder, 1))
                }

                // --- ЗАПУСК АНИМАЦИЙ ---
                viewHolder.animatorSet = AnimatorSet().apply {
                    playTogether(colorAnimator, radiusAnimator, textColorAnimator)
                    doOnEnd { dispatchAnimationFinished(viewHolder) }
                }
                viewHolder.animatorSet?.start()
            }
            // Returning true tells RecyclerView that an animation is pending;
            // dispatchAnimationFinished in doOnEnd completes it.
            true // Мы сами обработали анимацию
        } else {
            super.animateChange(oldHolder, newHolder, preInfo, postInfo)
        }
    }

    /**
     * Always reusing the holder makes oldHolder and newHolder the same instance, which
     * animateChange relies on.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>): Boolean = true

    override fun recordPreLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder, changeFlags: Int,
        payloads: MutableList<Any>
    ): RecyclerView.ItemAnimator.ItemHolderInfo {
        // Only a change whose flags equal exactly FLAG_CHANGED is recorded this way; combined
        // flags and other changes use the default info. Payloads are not consulted.
        return if (changeFlags == RecyclerView.ItemAnimator.FLAG_CHANGED) {
            // Records the selection before the holder is rebound; a holder of any other type
            // throws here.
            WelvoLinChangeInfo((viewHolder as WelvoLinViewHolder).selected)
        } else {
            super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads)
        }
    }
}
