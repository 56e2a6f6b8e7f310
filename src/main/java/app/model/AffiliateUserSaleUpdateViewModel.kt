/*
 * Activity item for an affiliate sale, with a fixed shopping icon and a required timestamp.
 */
package app.model

import com.android.smiles.model.response.AffiliateUserSale
import com.smilesbitcoin.smiles.R

class AffiliateUserSaleUpdateViewModel(
    text: String,
    timestamp: Long,
    val sale: AffiliateUserSale
) : ActivityUpdateViewModel(R.drawable.ic_order_history_item_shopping, text, timestamp) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class check, so it is equal only to another instance of this class; base fields
        // are compared next, then the sale.
        if (other?.javaClass != AffiliateUserSaleUpdateViewModel::class.java) return false
        if (!super.equals(other)) return false

        other as AffiliateUserSaleUpdateViewModel

        return sale == other.sale
    }

    override fun hashCode(): Int {
        return 31 * super.hashCode() + sale.hashCode()
    }
}
