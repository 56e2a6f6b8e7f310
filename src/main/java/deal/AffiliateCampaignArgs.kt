/*
 * Reads the deal page's navigation argument back from a Bundle and fails fast when the campaign is
 * absent.
 */
package deal

import android.os.Bundle
import androidx.navigation.NavArgs
import com.android.smiles.model.response.AffiliateCampaignItem

/** The deal page's argument: the campaign stored under `campaign`. */
data class AffiliateCampaignArgs(val affiliateCampaignItem: AffiliateCampaignItem) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AffiliateCampaignArgs {
            // The Bundle needs this class loader before getParcelable can recreate
            // AffiliateCampaignItem.
            bundle.classLoader = AffiliateCampaignArgs::class.java.classLoader
            // Both a missing key and a stored null end in the IllegalArgumentException below.
            val campaign = bundle.getParcelable<AffiliateCampaignItem>("campaign")
                ?: throw IllegalArgumentException("Required argument \"campaign\" is missing")
            return AffiliateCampaignArgs(campaign)
        }
    }
}
