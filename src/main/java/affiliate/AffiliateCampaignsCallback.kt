package affiliate

import app.api.Resource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.AffiliateUserSale

/** Receives the user's affiliate sales, or the error that ended their loading. */
interface AffiliateCampaignsCallback {
    fun onError(error: Resource<ApiResponse<Any>>)

    fun onUserSales(userSales: List<AffiliateUserSale>)
}
