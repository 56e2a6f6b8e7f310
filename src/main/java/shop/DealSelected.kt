package shop

import android.os.Bundle
import androidx.navigation.NavDirections
import com.android.smiles.model.response.AffiliateCampaignItem
import com.smilesbitcoin.smiles.R

/** From the store to a deal's page, with its `campaign`. */
data class DealSelected(val campaign: AffiliateCampaignItem) : NavDirections {
    override val actionId: Int
        get() = R.id.action_storeFragment_to_affiliateDealFragment

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("campaign", campaign) }
}
