package shop

import android.os.Bundle
import androidx.navigation.NavDirections
import com.android.smiles.model.response.AffiliateCampaignItem
import com.smilesbitcoin.smiles.R

/** From the store's "view all" to the bitcoin specials list, with the `campaigns` to show. */
class CampaignsSelected(val campaigns: Array<AffiliateCampaignItem>) : NavDirections {
    override val actionId: Int
        get() = R.id.action_storeFragment_to_bitcoinSpecialsFragment

    override val arguments: Bundle
        get() = Bundle().apply { putParcelableArray("campaigns", campaigns) }
}
