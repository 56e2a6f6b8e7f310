/*
 * Navigation direction that carries one affiliate campaign to the affiliate deal screen under the
 * action id taken from R. The arguments getter builds a new Bundle on each read and stores the
 * campaign under the key "campaign".
 */
package app.specials

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.android.smiles.model.response.AffiliateCampaignItem
import com.smilesbitcoin.smiles.R
import java.io.Serializable

data class ActionToAffiliateDeal(
  val campaign: AffiliateCampaignItem
) : NavDirections {
  override val actionId: Int = R.id.action_bitcoinSpecialsFragment_to_affiliateDealFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is checked first, so a class that implements both Parcelable and Serializable
      // is stored as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(AffiliateCampaignItem::class.java)) {
        result.putParcelable("campaign", this.campaign as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AffiliateCampaignItem::class.java)) {
        result.putSerializable("campaign", this.campaign as Serializable)
      } else {
          // A class that is neither makes the getter throw each time the arguments are read.
          throw UnsupportedOperationException(AffiliateCampaignItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      return result
    }

  override fun toString(): String =
    "ActionBitcoinSpecialsFragmentToAffiliateDealFragment(campaign=$campaign)"
}
