/*
 * Binds a StepsSummaryItem to the streak chart layout and sends its clicks to the screen
 * callbacks; the ticker digits roll over 500 ms with an overshoot.
 */
package app.activity

import android.view.animation.OvershootInterpolator
import app.databinding.StreakChartBinding
import app.viewholder.BindingViewHolder
import app.viewholder.ItemViewHolder
import com.android.smiles.fragment.activity.adapter.ActivityScreenAdapter
import com.robinhood.ticker.TickerView

class StepsTickerViewHolder(
    binding: StreakChartBinding,
    callback: ActivityScreenAdapter.ItemCallbacks
) : BindingViewHolder<StreakChartBinding, ItemViewHolder>(binding) {

  /**
   * ClickListener action 0 reads this field to dismiss the rewards card.
   */
  val callback: Callback = callback

  init {
    binding.tickerView.apply {
      setCharacterLists("0123456789")
      animationDuration = 500L
      animationInterpolator = OvershootInterpolator()
      setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY)
    }
    binding.summaryPanel.apply {
      image.setOnClickListener {
        callback.onActivityRewardsInfoClick()
      }
      root.setOnClickListener { callback.onDismissRewardsCard() }
    }

    binding.streakText.setOnClickListener(ClickListener(0, binding, this))
  }

  override fun bind(viewModel: ItemViewHolder) {
    // A null model clears the binding; any other item type throws ClassCastException.
    binding.model = viewModel as StepsSummaryItem?
  }

  override fun clear() = Unit

  interface Callback {
    fun onActivityRewardsInfoClick()

    fun onDismissRewardsCard()

    fun onActivityStatusClick()
  }
}
