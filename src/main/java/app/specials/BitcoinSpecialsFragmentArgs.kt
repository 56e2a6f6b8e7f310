/*
 * Rebuilds the required campaigns array from a navigation Bundle. fromBundle sets the Bundle's
 * class loader so the parcelled items can be recreated, copies the Parcelable array into a typed
 * array, and throws IllegalArgumentException when the key is missing or its value is null.
 */
package app.specials

import android.os.Bundle
import androidx.navigation.NavArgs
import com.android.smiles.model.response.AffiliateCampaignItem

data class BitcoinSpecialsFragmentArgs(
  val campaigns: Array<AffiliateCampaignItem>
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BitcoinSpecialsFragmentArgs {
      bundle.setClassLoader(BitcoinSpecialsFragmentArgs::class.java.classLoader)
      val __campaigns : Array<AffiliateCampaignItem>?
      if (bundle.containsKey("campaigns")) {
        val parcelableArray = bundle.getParcelableArray("campaigns")
        if (parcelableArray != null) {
          // Each element is cast to AffiliateCampaignItem, so an element of any other type throws
          // ClassCastException.
          __campaigns = Array(parcelableArray.size) {
              parcelableArray[it] as AffiliateCampaignItem
          }
        } else {
          __campaigns = null
        }
      } else {
        throw IllegalArgumentException("Required argument \"campaigns\" is missing and does not have an android:defaultValue")
      }
      if (__campaigns == null) {
        throw IllegalArgumentException("Argument \"campaigns\" is marked as non-null but was passed a null value.")
      }
      return BitcoinSpecialsFragmentArgs(__campaigns)
    }
  }
}
