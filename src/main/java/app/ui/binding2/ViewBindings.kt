/*
 * Data binding adapters, each called by the attribute named in its @BindingAdapter, that turn
 * model values into view state. They set styled cashback text, margins, plural counts and
 * visibility, and load Glide images from paths relative to the app's base URL. All are static
 * members of one object and keep no state between calls.
 */
package app.ui.binding2

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.widget.TextModel
import com.android.smiles.App
import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.Sponsor
import com.android.smiles.view.UserProfileImageView
import com.android.smiles.view.chart.StatsChart
import com.android.smiles.view.chart.StatsData
import com.android.smiles.view.util.CashbackModel
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.smilesbitcoin.smiles.R
import java.text.DecimalFormat
import java.text.NumberFormat

object ViewBindings {

  @JvmStatic
  @BindingAdapter("setCashbackText")
  fun setCashbackText(textView: TextView, cashback: CashbackModel?) {
    // A null model clears the text rather than keeping the previous value.
    if (cashback == null) {
      textView.text = ""
      return
    }
    val context = textView.context
    val beforeText = context.getText(R.string.store_deal_item_with_up_to)
    val beforeTextColor = ContextCompat.getColor(context, R.color.semiLightGrey)
    val titleTextColor = ContextCompat.getColor(context, R.color.item_store_deal_title_text_color)
    val resultText = SpannableStringBuilder()
    // The grey span covers the builder as it is now, holding only the lead-in text.
    // SPAN_INCLUSIVE_INCLUSIVE spans take in text later appended at their end.
    resultText.append(beforeText).setSpan(
        ForegroundColorSpan(beforeTextColor), 0, resultText.length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
    var type = cashback.currencyOrType
    val isPercentType = type == "%"
    // Percent amounts keep at most two decimals and drop trailing zeros, e.g. 12.50 gives 12.5%.
    // DecimalFormat uses the default locale's symbols.
    val amountText = if (isPercentType) {
      DecimalFormat("###.##").format(cashback.amount) + "%"
    } else {
      // Only USD and EUR become symbols; any other code is prefixed as-is, e.g. GBP and 1234.5
      // give GBP1,234.5.
      if (type == "USD") {
        type = "$"
      } else if (type == "EUR") {
        type = "€"
      }
      type + DecimalFormat("###,###.##").format(cashback.amount)
    }
    // Taken before the space is appended, so the title-colored span covers that space and the
    // amount.
    val start = resultText.length
    val result = resultText.append(" ").append(amountText)
    result.setSpan(
        ForegroundColorSpan(titleTextColor), start, result.length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
    val afterText = resultText.append(" ").append(context.getText(R.string.store_deal_item_bitcoin_back))
    textView.text = afterText
  }

  @JvmStatic
  @BindingAdapter("setBottomMargin")
  fun setBottomMargin(view: View, bottomMarginDp: Float) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
      layoutParams.bottomMargin = bottomMarginDp.toInt()
      // The value is truncated by toInt and stored unchanged, e.g. 8.7 gives 8. Reassigning
      // layoutParams requests a new layout. Params that are not MarginLayoutParams are left alone.
      view.layoutParams = layoutParams
    }
  }

  @JvmStatic
  @BindingAdapter("setSatsCount")
  fun setSatsCount(textView: TextView, count: Long) {
    // The plural form comes from count.toInt(), while the shown number is the full Long with
    // locale grouping.
    val text = textView.context.resources.getQuantityString(
        R.plurals.n_sats_string,
        count.toInt(),
        NumberFormat.getIntegerInstance().format(count)
    )
    textView.text = text
  }

  @JvmStatic
  @BindingAdapter("setSatsText")
  fun setSatsText(textView: TextView, text: String) {
    // Text that is not a plain Int, such as 1,500, picks the plural form for 0 but is still shown
    // as given.
    val text = textView.context.resources.getQuantityString(R.plurals.n_sats_string, text.toIntOrNull() ?: 0, text)
    textView.text = text
  }

  @JvmStatic
  @BindingAdapter("setStatsData")
  fun setStatsData(statsChartView: StatsChart, statsData: StatsData) {
    statsChartView.statsData = statsData
  }

  @JvmStatic
  @BindingAdapter("setStepsText")
  fun setStepsText(textView: TextView, stepsCount: Int) {
    val text = textView.context.resources.getQuantityString(
      R.plurals.n_steps_string,
      stepsCount,
      NumberFormat.getIntegerInstance().format(stepsCount)
    )
    textView.text = text
  }

  @JvmStatic
  @BindingAdapter("setResultText")
  fun setResultText(textView: TextView, textModel: TextModel?) {
    if (textModel == null) {
      textView.text = null
      return
    }

    // Any subtype besides TextRes and PlainText leaves the current text untouched.
    when(val model = textModel as? TextModel) {
      is TextModel.TextRes -> {
        textView.setText(model.textRes)
      }
      is TextModel.PlainText -> {
        textView.text = model.text
      }
      else -> {
      }
    }
  }

  @JvmStatic
  @BindingAdapter("setUser")
  fun setUser(userProfileImageView: UserProfileImageView, userInfo: ResponseUserInfo) {
    userProfileImageView.setUser(userInfo)
  }

  @JvmStatic
  @BindingAdapter("setVisible")
  fun setVisible(view: View, isVisible: Boolean) {
    // GONE also frees the view's layout space, unlike INVISIBLE.
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  @JvmStatic
  @BindingAdapter("loadImage")
  fun loadImage(view: ImageView, imageUrl: String?) {
    if (imageUrl != null) {
      // Only one leading slash is dropped, e.g. /img/a.png is appended as img/a.png.
      Glide.with(view)
          .load(App.AppHolder.getBaseUrl() + imageUrl.removePrefix("/"))
          .into(view)
    } else {
      // Clearing cancels any pending load for the view and removes the image Glide set.
      Glide.with(view).clear(view)
    }
  }

  @JvmStatic
  @BindingAdapter("loadSponsorLogoImage")
  fun loadSponsorImage(view: ImageView, sponsor: Sponsor?) {
    val imageUrl = sponsor?.logo
    if (imageUrl != null) {
      // The sponsor id joins the cache key, so one logo URL under two ids is cached twice. The id
      // must be non-null whenever logo is, or the !! throws.
      Glide.with(view)
          .load(App.AppHolder.getBaseUrl() + imageUrl.removePrefix("/"))
          .signature(ObjectKey(sponsor!!.id!!))
          .into(view)
    } else {
      Glide.with(view).clear(view)
    }
  }

  @JvmStatic
  @BindingAdapter("setImageResourceId")
  fun setImageResourceId(view: ImageView, resourceId: Int) {
    view.setImageResource(resourceId)
  }
}
