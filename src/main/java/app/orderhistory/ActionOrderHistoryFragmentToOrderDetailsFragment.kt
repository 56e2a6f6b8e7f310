/*
 * Navigation action from the order history screen to the order details screen that carries a title
 * and one affiliate sale. A new bundle is built each time arguments is read.
 */
package app.orderhistory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.android.smiles.model.response.AffiliateUserSale
import com.smilesbitcoin.smiles.R
import java.io.Serializable

data class ActionOrderHistoryFragmentToOrderDetailsFragment(
  val title: String,
  val userSale: AffiliateUserSale
) : NavDirections {
  override val actionId: Int = R.id.action_orderHistoryFragment_to_orderDetailsFragment

  override val arguments: Bundle
    get() {
      val bundle = Bundle()
      bundle.putString("title", this.title)
      // The sale's class is checked at runtime. It is stored under "user_sale" as Parcelable if it
      // implements that, otherwise as Serializable. If it implements neither, reading arguments
      // throws UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(AffiliateUserSale::class.java)) {
        bundle.putParcelable("user_sale", this.userSale as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AffiliateUserSale::class.java)) {
        bundle.putSerializable("user_sale", this.userSale as Serializable)
      } else {
        throw UnsupportedOperationException("${AffiliateUserSale::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return bundle
    }
}
