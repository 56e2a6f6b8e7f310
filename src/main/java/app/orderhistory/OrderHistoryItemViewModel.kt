/*
 * Item view model for one affiliate sale in the order history list, exposing a bindable styled
 * title and a date text. buildDisplayTexts must run with a Context before these are meaningful:
 * until then titleText is null and dateText is empty. Equality and hashing follow the wrapped
 * sale.
 */
package app.orderhistory

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.Bindable
import com.android.smiles.model.response.AffiliateUserSale
import com.android.smiles.model.response.Status
import com.smilesbitcoin.smiles.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ui.diff.BaseItemViewModel
import app.ads2.formatFullDate
import app.ads2.parseIsoDate
import span.CustomTypefaceSpan

class OrderHistoryItemViewModel(affiliateUserSale: AffiliateUserSale) :
    BaseItemViewModel<AffiliateUserSale>(affiliateUserSale) {

    @JvmField
    @Bindable
    var titleText: Spannable? = null

    @JvmField
    @Bindable
    var dateText: String = ""

    /**
     * A null satsAmount gives 0, so sats is never null despite its nullable type.
     */
    val sats: Int? = affiliateUserSale.satsAmount?.toInt() ?: 0

    val reversed = affiliateUserSale.status == Status.REVERSED

    override fun getItemId() = item.id

    val userSale: AffiliateUserSale get() = item

    /**
     * The campaign name is bolded over its whole length and coloured by status. Both font lookups
     * use !!, so a font that fails to load throws here.
     */
    fun buildDisplayTexts(context: Context) {
        val resources: Resources = context.resources
        val boldTypeface = ResourcesCompat.getFont(context, R.font.sf_pro_display_bold)
        titleText = SpannableStringBuilder().append(item.campaign).also { spannable ->
            spannable.setSpan(
                CustomTypefaceSpan(boldTypeface!!), 0, spannable.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Approved sales use badge_green and reversed ones use order_history_red. Every other
            // status uses the default deal title colour.
            val colorRes = when (item.status) {
                Status.APPROVED -> R.color.badge_green
                Status.REVERSED -> R.color.order_history_red
                else -> R.color.item_store_deal_title_text_color
            }
            spannable.setSpan(
                ForegroundColorSpan(ResourcesCompat.getColor(resources, colorRes, null)),
                0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Pending sales get a space and the pending label appended in the regular typeface.
            // For a campaign "Shop" (length 4), start is 5, so the light span covers only the
            // label. The bold span is inclusive at its end, so it also stretches over the appended
            // text.
            if (item.status == Status.PENDING) {
                val lightTypeface = ResourcesCompat.getFont(context, R.font.sf_pro_display_regular)!!
                // the span starts after the separating space
                val start = spannable.length + 1
                spannable.append(" ")
                    .append(resources.getString(R.string.order_item_title_pending))
                spannable.setSpan(
                    CustomTypefaceSpan(lightTypeface), start, spannable.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        // data binding property id of titleText
        notifyPropertyChanged(145)
        // Non-approved sales show the ISO creationDate through formatFullDate; the !! assertions
        // throw if it is null or fails to parse. Approved sales format completedTimestampMillis
        // with the "MMM dd, yyyy" pattern in the default locale.
        dateText = if (item.status != Status.APPROVED) {
            val date = item.creationDate!!.parseIsoDate()!!
            date.formatFullDate()
        } else {
            val date = Date(item.completedTimestampMillis)
            val format = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            format.format(date)
        }
        // data binding property id of dateText
        notifyPropertyChanged(32)
    }

    /**
     * Two view models are equal exactly when their wrapped sales are equal, consistent with
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OrderHistoryItemViewModel

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }
}
