/*
 * Passes affiliate sales results to NotificationsViewModel.salesLiveData with reversed sales
 * removed, and discards errors.
 */
package com.android.smiles.fragment.notifications

import affiliate.AffiliateCampaignsCallback
import app.api.Resource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.AffiliateUserSale
import com.android.smiles.model.response.Status

class AffiliateSalesListener(private val viewModel: NotificationsViewModel) :
    AffiliateCampaignsCallback {

    override fun onUserSales(userSales: List<AffiliateUserSale>) {
        // Filter out all the sales that have been reversed.
        viewModel.salesLiveData.postValue(userSales.filterNot { it.status == Status.REVERSED })
    }

    /**
     * Failures are dropped, so sales observers receive nothing when the request fails.
     */
    override fun onError(error: Resource<ApiResponse<Any>>) = Unit
}
