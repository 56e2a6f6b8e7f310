/*
 * Wraps the affiliate repository's two flows for callers. User sales are collected here and pushed
 * to the callback consumer, while campaigns are returned as a flow of plain item lists. An
 * exception from either upstream flow goes to consumer.onError, and that flow then ends without
 * emitting a value for it.
 */
package com.android.smiles.usecase.affiliate

import app.api.Resource
import affiliate.AffiliateCampaignsCallback
import com.android.smiles.core.DataSource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.AffiliateCampaignItem
import com.android.smiles.model.response.AffiliateUserSale
import com.android.smiles.repository.AffiliateCampaignsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class GetAffiliateCampaignsUseCase(
    private val repository: AffiliateCampaignsRepository,
    private val consumer: AffiliateCampaignsCallback,
) {

    /**
     * Suspends until the repository's user-sales flow completes, and the caller gets results only
     * through consumer.
     */
    suspend fun getUserSales(dataSource: DataSource) {
        repository.getAffiliateUserSales(
            source = dataSource
        ).catch {
            consumer.onError(
                error = Resource.error(
                    error = it
                )
            )
        }.collect(
            collector = CampaignsCollector()
        )
    }

    /**
     * The catch and map steps run only when the caller collects the returned flow, not when this
     * function returns.
     */
    suspend fun loadCampaignsFlow(
        dataSource: DataSource
    ): Flow<Resource<List<AffiliateCampaignItem>>> {
        return repository.getAffiliateCampaignsProvider(
            source = dataSource
        ).catch {
            consumer.onError(
                error = Resource.error(
                    error = it
                )
            )
        }.map { resource ->
            val data = resource.data?.data ?: emptyList()

            // Success and loading clear error and message, while any other status keeps them.
            // Missing data becomes an empty list, so an error with null data yields an empty list.
            if (resource.isSuccess() || resource.isLoading()) {
                Resource(
                    status = resource.status,
                    data = data,
                    error = null,
                    message = null
                )
            } else {
                Resource(
                    status = resource.status,
                    data = data,
                    error = resource.error,
                    message = resource.message
                )
            }
        }
    }

    // Passes successful or loading results to the consumer as a campaign list, anything else as an error.
    private inner class CampaignsCollector : FlowCollector<Resource<ApiResponse<List<AffiliateUserSale>>>> {
        override suspend fun emit(value: Resource<ApiResponse<List<AffiliateUserSale>>>) {
            if (value.isSuccess() || value.isLoading()) {
                val campaigns = value.data?.data ?: emptyList()
                consumer.onUserSales(campaigns)
            } else {
                // The value is passed on unchanged, and the unchecked cast only changes its
                // generic type to fit onError.
                @Suppress("UNCHECKED_CAST") consumer.onError(value as Resource<ApiResponse<Any>>)
            }
        }
    }
}
