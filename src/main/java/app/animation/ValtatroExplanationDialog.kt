/*
 * Introduces sats rewards with a ticker that scrolls to a random amount when the dialog opens, and
 * to another one 1500 ms later. onCreate sets the TickerView's characters, timing, interpolator
 * and font, then calls showRandomSats directly. The second call comes from tickerRunnable through
 * the delayed post.
 */
package app.animation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator
import androidx.databinding.DataBindingUtil
import app.databinding.TickerCardBinding
import app.fonts.FontLoader
import app.ui.clicks.ActionClickListener
import com.robinhood.ticker.TickerView
import com.smilesbitcoin.smiles.R
import java.text.NumberFormat
import kotlin.random.Random

class ValtatroExplanationDialog(context: Context) : Dialog(context, R.style.ActionSheet) {

    val binding: TickerCardBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_valtatro_first_popup_explanation,
            null,
            false
        )

    // Shows the next random amount once the first one has been displayed
    val tickerRunnable = Runnable { showRandomSats() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        binding.run {
            setContentView(root)

            imageView.setOnClickListener(ActionClickListener(this@ValtatroExplanationDialog, 2))

            val characterList =
                arrayOf("0123456789")
            // Only digits are in the list, so only digit positions scroll. The grouping separator
            // and the sats label change without that animation.
            ticker.setCharacterLists(*characterList)
            ticker.animationDuration = 500
            ticker.animationInterpolator = OvershootInterpolator()
            // ANY lets each digit scroll in whichever direction is shorter, instead of always up
            // or always down.
            ticker.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY)
            val typeface = FontLoader.loadFont(
                R.font.sf_pro_display_black,
                ticker.context
            )
            ticker.setTypeface(typeface)

            showRandomSats()

            // The runnable is not posted again, so after the first amount the ticker changes only
            // once more.
            root.postDelayed(tickerRunnable, 1500L)
        }
    }

    fun showRandomSats() {
        // The upper bound of nextInt is exclusive, so amounts run from 200 to 9999. In a US-style
        // locale, 4521 shows as "4,521" followed by the sats label.
        val random =
            Random.nextInt(200, 10000)
        binding.ticker.setText(
            "${
                NumberFormat.getIntegerInstance().format(random)
            } ${context.getString(R.string.sats)}", true
        )
    }
}
