/*
 * Wraps an affiliate campaign for data binding, exposing its title, subtitle, cashback and logo as
 * observable properties and marking it as recent from its creation date. Each property setter
 * stores the new value and notifies the binding layer so that bound views refresh. Equality and
 * hashing use only the campaign item, the availability and the recent flag, so changing a
 * displayed property leaves equality unchanged.
 */
package app.affiliate

import androidx.databinding.Bindable
import app.model.BaseObservableViewModel
import com.android.smiles.model.response.AffiliateCampaignItem
import com.android.smiles.view.util.CashbackModel
import logging.ErrorLogger
import org.joda.time.format.DateTimeFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class AffiliateCampaignViewModel(val campaignItem: AffiliateCampaignItem,
                                 @JvmField val available: Boolean) :
    BaseObservableViewModel(),
    AffiliateItemModel {
    override fun isAvailable() = available

    override fun getItemId() = campaignItem.campaignId

    // A campaign created within the last 14 days counts as recent
    @JvmField
    val recent: Boolean

    /**
     * Tries a Joda-Time pattern with fractional seconds first, then a SimpleDateFormat pattern
     * without them, logging each failure; if both fail the date stays null and the campaign is not
     * recent.
     */
    init {
        val dateString = campaignItem.creationDate
        var creationDate: Date? = try {
            val dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSSSSSSZZ")
            Date(dateTimeFormatter.parseMillis(dateString))
        } catch (e: Exception) {
            ErrorLogger.log(e)
            val formatter = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZZZZ",
                Locale.getDefault()
            )
            try {
                formatter.parse(dateString)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                null
            }
        }
        // The cutoff is exactly fourteen days of milliseconds before now: at day 20, a campaign
        // created on day 10 is after day 6 and counts as recent, while one created on day 5 does
        // not.
        recent = creationDate != null && creationDate.time > System.currentTimeMillis() - TimeUnit.DAYS.toMillis(
            14
        )
    }

    // The numbers are the data binding ids of the bindable properties
    @get:Bindable
    var title: String? = campaignItem.shortDescription
        set(value) {
            field = value
            notifyPropertyChanged(36)
        }

    init {
        // Runs during construction, after title is set and before the later properties are
        // initialised, because init blocks and property initialisers run in declaration order.
        notifyPropertyChanged(36)
    }

    @get:Bindable
    var subtitle: String? = campaignItem.campaignName
        set(value) {
            field = value
            notifyPropertyChanged(145)
        }

    init {
        notifyPropertyChanged(145)
    }

    @get:Bindable
    var cashback: CashbackModel =
        CashbackModel(campaignItem.cashbackType, campaignItem.cashbackValue)
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }

    init {
        notifyPropertyChanged(19)
    }

    @get:Bindable
    var imageUrl: String? = campaignItem.fullLogo
        set(value) {
            field = value
            notifyPropertyChanged(14)
        }

    init {
        notifyPropertyChanged(14)
    }

    /**
     * Compares field by field, so two models for an equal campaign still match even after their
     * titles or images were changed through the setters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as AffiliateCampaignViewModel

        if (campaignItem != other.campaignItem) return false
        if (available != other.available) return false
        if (recent != other.recent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = campaignItem.hashCode()
        result = 31 * result + available.hashCode()
        result = 31 * result + recent.hashCode()
        return result
    }
}
