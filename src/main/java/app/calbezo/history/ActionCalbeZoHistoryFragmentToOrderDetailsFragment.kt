/*
 * Describes the navigation from the history list to the order details screen. actionId names the
 * navigation action, and arguments packs the title and sale into a fresh Bundle under "title" and
 * "user_sale", the keys OrderDetailsFragmentArgs.fromBundle reads back.
 */
package app.calbezo.history

import android.os.Bundle
import android.os.Parcelable
import com.android.smiles.model.response.AffiliateUserSale
import com.smilesbitcoin.smiles.R
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * Direction class for navigating from [CalbeZoHistoryFragment] to [OrderDetailsFragment].
 */
data class ActionCalbeZoHistoryFragmentToOrderDetailsFragment(
    val title: String,
    val userSale: AffiliateUserSale
): NavDirections {
    override val actionId: Int get() = R.id.action_calbeZoHistoryFragment_to_orderDetailsFragment
    
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("title", title)
        // The Parcelable check runs first, so a sale type implementing both interfaces is stored
        // as a Parcelable; if it implements neither, reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(AffiliateUserSale::class.java)) {
            result.putParcelable("user_sale", userSale as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AffiliateUserSale::class.java)) {
            result.putSerializable("user_sale", userSale as Serializable)
        } else {
            throw UnsupportedOperationException(AffiliateUserSale::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
