/*
 * Serves clicks for several unrelated screens through one listener class. kind picks a branch, and
 * owner and extra are cast to the types that branch expects, so a mismatched pairing throws
 * ClassCastException on the first click. The branches either advance the onboarding pager, pass an
 * item to an owner's callback, toggle a filter, or close a dialog and report back.
 */
package app.onboarding.ui

import android.animation.ValueAnimator
import androidx.appcompat.app.AlertDialog
import android.view.View
import com.android.smiles.dialog.bottomsheet.btcverse.onboarding.DismissOnAnimationEnd
import com.android.smiles.dialog.bottomsheet.btcverse.onboarding.ValtatroOnboardingFragment
import com.smilesbitcoin.smiles.R
import app.activity.StepsTickerViewHolder
import app.affiliate.AffiliateCampaignViewHolder
import app.databinding.BubbleOverlayBinding2
import app.databinding.FilterToggleBinding
import app.databinding.ModelBindingBase
import app.databinding.StreakChartBinding
import app.databinding.TextListItemBinding
import app.items.adapter.ItemAdapter
import app.specials.DealViewHolder
import app.ui.dialogs.DialogBuilderHelper
import content.SelectedItem
import filteritem.FilterItemViewHolder

class ActionClickListener(
        val kind:Int,
        val owner:Any?,
        val extra:Any?
) :View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                owner as ValtatroOnboardingFragment
                extra as BubbleOverlayBinding2
                owner.appHelper.vibrate()
                // Pages count from 0: a tap on 0 moves to 1, on 1 moves to 2 and shows the final
                // button text, on 2 moves to 3, and on 3 the page stays put and the bubble
                // animation starts.
                when (owner.currentPage) {
                    3 -> {
                        owner.binding?.bubbleAnimationOverlay?.addBubbles()
                        // The animator only supplies timing: it runs from 0 to 1 over 3000 ms, and
                        // its end listener receives the fragment.
                        val bubbles = ValueAnimator.ofFloat(0f, 1f)
                        bubbles.let {
                            it.duration = 3000
                            it.addListener(
                                DismissOnAnimationEnd(owner)
                            )
                            it.start()
                        }
                    }
                    // Moving onto the third page shows the final button text
                    1 -> {
                        owner.currentPage += 1
                        extra.recyclerView.smoothScrollToPosition(owner.currentPage)
                        extra.continueEndButton.setText(R.string.lets_go)
                    }
                    else -> {
                        owner.currentPage += 1
                        extra.recyclerView.smoothScrollToPosition(owner.currentPage)
                    }
                }
            }
            1 -> {
                owner as StepsTickerViewHolder
                extra as StreakChartBinding
                // The callback is told before the summary panel is hidden.
                owner.callback.onDismissRewardsCard()
                extra.summaryPanel.root.setVisibility(
                    android.view.View.GONE
                )
            }
            2 -> {
                owner as AffiliateCampaignViewHolder
                extra as TextListItemBinding
                // Requires itemData and its campaignItem to be set; if either is null this throws
                // NullPointerException.
                owner.callback.onCampaignClick(
                    extra.itemData?.campaignItem!!
                )
            }
            3 -> {
                owner as FilterToggleBinding
                extra as FilterItemViewHolder
                // A tap on an unchecked toggle only checks it; a tap on a toggle that is already
                // checked marks the view model selected and reports the holder's adapter position.
                if (owner.filterToggle.isChecked() == false) {
                    owner.filterToggle.setChecked(
                        true
                    )
                } else {
                    owner.viewModel?.let {
                        it.isSelected = true
                        it.notifyPropertyChanged(114)
                    }
                    extra.onClick.invoke(
                        extra.bindingAdapterPosition
                    )
                }
            }
            4 -> {
                owner as ItemAdapter
                extra as ModelBindingBase
                // The sponsor is passed as is, so it is null when the model or its sponsor is
                // null.
                owner.callback.onItemClick(
                    extra.model?.sponsor
                )
            }
            5 -> {
                owner as DealViewHolder
                extra as TextListItemBinding
                // Only itemData is asserted non-null; a null campaignItem is passed through to the
                // callback.
                owner.onClick.invoke(
                    extra.itemData!!.campaignItem
                )
            }
            6 -> {
                owner as (Boolean) -> Unit
                extra as DialogBuilderHelper
                // The callback receives true before the dialog, if one is set, is dismissed.
                owner.invoke(true)
                extra.dialog?.dismiss()
            }
            else -> {
                // Reached for every kind other than 0 to 6; the dialog must be a non-null
                // AlertDialog, and the optional callback runs after it is dismissed.
                owner as DialogBuilderHelper
                extra as (() -> Unit)?
                (owner.dialog as AlertDialog?)!!.dismiss()
                extra?.invoke()
            }
        };
    }
}
