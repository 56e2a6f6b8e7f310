/*
 * Fetches affiliate sales for the UI and reports errors, exposing both as single-delivery live
 * events. The use case is built with this view model as its callback. Its results come back
 * through onUserSales and onError, which set the private events behind the public sales and errors
 * properties.
 */
package app.orderhistory

import affiliate.AffiliateCampaignsCallback
import app.api.Resource
import com.android.smiles.App
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.AffiliateUserSale
import com.android.smiles.usecase.affiliate.GetAffiliateCampaignsUseCase
import app.livedata.SingleLiveEvent
import app.model.BaseObservableViewModel

class AffiliateCampaignsViewModel : BaseObservableViewModel(), AffiliateCampaignsCallback {

    private val salesLiveData = SingleLiveEvent<List<AffiliateUserSale>>()
    val sales: SingleLiveEvent<List<AffiliateUserSale>> = salesLiveData
    private val errorLiveData = SingleLiveEvent<String>()
    val errors: SingleLiveEvent<String> = errorLiveData
    val useCase = GetAffiliateCampaignsUseCase(
        App.appComponent.affiliateCampaignsRepository(),
        this
    )

    override fun onError(error: Resource<ApiResponse<Any>>) {
        val status = error.data?.status
        // Only a non-null status message is published. An error with no data, status or message
        // leaves errors unchanged.
        status?.message?.let { errorLiveData.value = it }
    }

    override fun onUserSales(userSales: List<AffiliateUserSale>) {
        salesLiveData.value = userSales
    }
}
