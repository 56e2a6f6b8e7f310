/*
 * Serves affiliate campaigns and user sales as flows of resources, backed by a local database
 * cache and the API. Each method builds three suspend lambdas: one reads the session's rewards
 * value, one reads the cache, and one calls the network and caches successful, non-empty results.
 * It passes them, with the requested data source, to ApiResponseMapper.createFlow, which decides
 * when each runs. DatabaseHandler wraps the two DAOs and turns an empty cache into an error
 * result.
 */
package com.android.smiles.repository

import app.api.Resource
import com.android.smiles.core.DataSource
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.core.database.Database
import com.android.smiles.exception.NotInDatabaseException
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.AffiliateCampaignItem
import com.android.smiles.model.response.AffiliateUserSale
import domain.AffiliateRepository
import kotlinx.coroutines.flow.Flow
import app.ads2.SessionManager

class AffiliateCampaignsRepository(private val smilesApi: SmilesApi,
                                   database: Database,
                                   private val appHelper: SessionManager
): AffiliateRepository {
    private val databaseHandler = DatabaseHandler(database)

    override fun getAffiliateCampaignsProvider(source: DataSource): Flow<Resource<ApiResponse<List<AffiliateCampaignItem>>>> {
        // Because this is a lambda, the rewards value is read only when the mapper calls it, not
        // when the flow is built.
        val rewardsValueProvider: suspend () -> Int = { appHelper.rewardsValue }
        val databaseQuery: suspend () -> Resource<List<AffiliateCampaignItem>> =
            { databaseHandler.getAffiliateCampaignsProvider() }
        val networkCall: suspend () -> Resource<ApiResponse<List<AffiliateCampaignItem>>> =
            {
                val result = smilesApi.getAffiliateCampaigns()
                if (result.isSuccess()) {
                    val res = result.data?.data
                    // A missing or empty payload skips the insert, so existing cached rows are
                    // left alone. The result, failed or not, is returned as it came.
                    if (!res.isNullOrEmpty()) databaseHandler.campaignDao.insertAll(res)
                }
                result
            }

        return ApiResponseMapper.createFlow(rewardsValueProvider, source, databaseQuery, networkCall)
    }

    override fun getAffiliateUserSales(source: DataSource): Flow<Resource<ApiResponse<List<AffiliateUserSale>>>> {
        val rewardsValueProvider: suspend () -> Int = { appHelper.rewardsValue }
        val databaseQuery: suspend () -> Resource<List<AffiliateUserSale>> =
            { databaseHandler.getAffiliateUserSales() }
        val networkCall: suspend () -> Resource<ApiResponse<List<AffiliateUserSale>>> =
            {
                val result = smilesApi.getUserSales()
                if (result.isSuccess()) {
                    val res = result.data?.data
                    // The same caching rule as for campaigns applies to user sales.
                    if (!res.isNullOrEmpty()) databaseHandler.userSaleDao.insertAll(res)
                }
                result
            }

        return ApiResponseMapper.createFlow(rewardsValueProvider, source, databaseQuery, networkCall)
    }

    /**
     * Exposes the DAOs so the network lambdas can write to the same tables these methods read.
     */
    class DatabaseHandler(database: Database) {
        val campaignDao = database.getAffiliateCampaignItemDao()
        val userSaleDao = database.getAffiliateUserSaleDao()

        suspend fun getAffiliateCampaignsProvider(): Resource<List<AffiliateCampaignItem>> {
            val res = campaignDao.getAllAffiliateCampaignItems()
            // A null or empty table becomes an error with NotInDatabaseException. Rows that are
            // present are wrapped as loading rather than success.
            if (res.isNullOrEmpty()) return Resource.error(NotInDatabaseException())
            return Resource.loading(res)
        }

        suspend fun getAffiliateUserSales(): Resource<List<AffiliateUserSale>> {
            val res = userSaleDao.getAll()
            // Empty user sales are reported in the same way as empty campaigns.
            if (res.isNullOrEmpty()) return Resource.error(NotInDatabaseException())
            return Resource.loading(res)
        }
    }
}
