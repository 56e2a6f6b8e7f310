/*
 * Navigation directions from the balance screen to order details, carrying a title and a sale
 * record as arguments.
 */
package app.balance

import android.os.Bundle
import android.os.Parcelable
import com.android.smiles.model.response.AffiliateUserSale
import com.smilesbitcoin.smiles.R
import androidx.navigation.NavDirections
import java.io.Serializable

data class OrderDetailsAction(
    val title: String,
    val userSale: AffiliateUserSale
) : NavDirections {

    override val actionId: Int get() = R.id.action_balanceFragment_to_orderDetailsFragment

    /**
     * A fresh Bundle is built on each read.
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("title", this.title)
        // The sale goes in as a Parcelable when its class implements it, else as a Serializable;
        // if it is neither, building the bundle throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(AffiliateUserSale::class.java)) {
            bundle.putParcelable("user_sale", this.userSale as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(AffiliateUserSale::class.java)) {
                throw UnsupportedOperationException("${AffiliateUserSale::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putSerializable("user_sale", this.userSale as Serializable)
        }
        return bundle
    }

    /**
     * The string names the navigation action rather than this class.
     */
    override fun toString(): String =
        "ActionBalanceFragmentToOrderDetailsFragment(title=$title, userSale=$userSale)"
}
