/*
 * Declares the affiliate data contract. Both calls return a Flow of Resource-wrapped API
 * responses, so callers collect results over time instead of awaiting one value, and each call
 * passes the caller's DataSource on to the implementation.
 */
package domain

import app.api.Resource
import com.android.smiles.core.DataSource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.AffiliateCampaignItem
import com.android.smiles.model.response.AffiliateUserSale
import kotlinx.coroutines.flow.Flow

/** The store's affiliate campaigns and the user's affiliate sales. */
interface AffiliateRepository {
    fun getAffiliateCampaignsProvider(source: DataSource): Flow<Resource<ApiResponse<List<AffiliateCampaignItem>>>>

    fun getAffiliateUserSales(source: DataSource): Flow<Resource<ApiResponse<List<AffiliateUserSale>>>>
}
