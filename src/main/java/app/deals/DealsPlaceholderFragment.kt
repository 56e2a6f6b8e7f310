/*
 * Shows two animated number tickers filled with random values, a grouped sats amount and a
 * percentage. onCreateView inflates the binding, and onViewCreated then sets both tickers to digit
 * character lists with a 500 ms overshoot animation in any scroll direction. It also sets a bold
 * font on part of the change label, fills the tickers once, and posts refreshRunnable to run 3000
 * ms later. That runnable calls updateValues once and does not post itself again. onDestroyView
 * must run before the binding is dropped, so it removes any pending runnable and then clears the
 * binding.
 */
package app.deals

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.TickerBinding
import app.fonts.FontLoader
import app.widget.TypefaceSpan
import com.robinhood.ticker.TickerView
import com.smilesbitcoin.smiles.R
import java.text.NumberFormat
import kotlin.random.Random

class DealsPlaceholderFragment: Fragment() {
    var binding: TickerBinding? = null
    /**
     * A single stored instance, so the removeCallbacks call in onDestroyView matches the exact
     * runnable that onViewCreated posted.
     */
    val refreshRunnable = Runnable(::updateValues)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is cleared in onDestroyView, so every later access goes through the
        // nullable property.
        binding = DataBindingUtil.inflate<TickerBinding>(inflater, R.layout.fragment_deals_placeholder, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.secondaryTicker?.setCharacterLists("0123456789")
        binding?.secondaryTicker?.setAnimationDuration(500)
        binding?.secondaryTicker?.setAnimationInterpolator(OvershootInterpolator())
        binding?.secondaryTicker?.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY)
        binding?.primaryTicker?.setCharacterLists("0123456789")
        binding?.primaryTicker?.setAnimationDuration(500)
        binding?.primaryTicker?.setAnimationInterpolator(OvershootInterpolator())
        binding?.primaryTicker?.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY)

        val font = FontLoader.loadFont(R.font.sf_pro_display_bold, view.context)
        val changeLabel = binding?.changeLabel
        val spannableText = changeLabel?.text?.let { SpannableString.valueOf(it) }
        // The span runs from index 4 to the end of the label text, so the label must have at least
        // 4 characters. For example, a 12-character label gets the bold font on characters 4
        // through 11.
        spannableText?.setSpan(
            TypefaceSpan(font!!),
            4,
            binding!!.changeLabel.text!!.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Assigning the spannable back is what makes the span visible, because the span was set on
        // a copy of the text.
        binding?.changeLabel?.text = spannableText

        updateValues()

        // Fires updateValues once after 3000 ms. It is removed in onDestroyView if the view goes
        // away first.
        binding?.root?.postDelayed(refreshRunnable, 3000)
    }

    fun updateValues() {
        // nextInt excludes its upper bound, so info1 is in 11831..93496 and info2 is in 5..34.
        val info1 = Random.nextInt(11831, 93497)
        val info2 = Random.nextInt(5, 35)
        // The integer formatter adds locale grouping. For example, 45210 becomes "45,210" followed
        // by the sats string in an English locale. Passing true animates the change.
        binding?.secondaryTicker?.setText("${NumberFormat.getIntegerInstance().format(info1)} ${requireContext().getString(R.string.sats)}", true)
        binding?.primaryTicker?.setText("$info2%", true)
    }

    override fun onDestroyView() {
        // Removing the runnable before nulling the binding keeps a pending refresh from running
        // after the view is gone.
        binding?.root?.removeCallbacks(refreshRunnable)
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
