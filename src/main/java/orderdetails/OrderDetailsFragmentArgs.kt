/*
 * Holds the title and AffiliateUserSale for the order details screen and rebuilds them from a
 * Bundle. fromBundle reads the "title" and "user_sale" keys that
 * ActionCalbeZoHistoryFragmentToOrderDetailsFragment.arguments writes. It throws
 * IllegalArgumentException instead of returning when a key check fails or a value is null, so an
 * instance it returns holds both values.
 */
package orderdetails

import android.os.Bundle
import android.os.Parcelable
import app.navigation.NavArgsHelper
import com.android.smiles.model.response.AffiliateUserSale
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Navigation arguments (title and user sale) for [OrderDetailsFragment].
 */
data class OrderDetailsFragmentArgs(
    val title: String,
    val userSale: AffiliateUserSale
): NavArgs {
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailsFragmentArgs {
            val __title : String?
            if (NavArgsHelper.hasKey(bundle, "bundle", OrderDetailsFragmentArgs::class.java, "title")) {
                // A key that is present but maps to null is rejected just like a missing key.
                __title = bundle.getString("title")
                if (__title == null) {
                    throw java.lang.IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }

            val __userSale : AffiliateUserSale?
            if (bundle.containsKey("user_sale")) {
                if (Parcelable::class.java.isAssignableFrom(AffiliateUserSale::class.java) || Serializable::class.java.isAssignableFrom(AffiliateUserSale::class.java)) {
                    // The cast lets null through to the check below, but throws ClassCastException
                    // if the stored value is some other type.
                    __userSale = bundle.get("user_sale") as AffiliateUserSale?
                } else {
                    throw UnsupportedOperationException(AffiliateUserSale::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__userSale == null) {
                    throw IllegalArgumentException("Argument \"user_sale\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user_sale\" is missing and does not have an android:defaultValue")
            }

            // Both locals are smart-cast to non-null here because every null path above throws.
            return OrderDetailsFragmentArgs(__title, __userSale)
        }
    }
}
