/*
 * Supplies historic bitcoin prices as a Flow of Resource values by handing
 * ApiResponseMapper.createFlow the session's rewardsValue, the DataSource, a database read and a
 * network call. A successful network response with a non-empty list is cached under the request's
 * hashCode. The cache read looks up that same key, so only requests with equal hashCodes share an
 * entry.
 */
package com.android.smiles.repository.bitcoinprice

import app.ads2.SessionManager
import app.api.Resource
import app.dao.BitcoinHistoricCacheDao
import com.android.smiles.core.DataSource
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.core.database.Database
import com.android.smiles.core.database.entity.BitcoinHistoricCacheData
import com.android.smiles.exception.NotInDatabaseException
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.request.HistoricBitcoinPriceRequest
import com.android.smiles.model.response.HistoricBitcoinPriceItem
import com.android.smiles.repository.ApiResponseMapper
import domain.BitcoinPriceHistoryRepository
import kotlinx.coroutines.flow.Flow

class BitcoinPriceHistoryRepositoryImpl(private val api: SmilesApi, database: Database, private val priceSource: SessionManager):
    BitcoinPriceHistoryRepository {

    private val local = Local(database)

    override fun getPriceHistory(request: HistoricBitcoinPriceRequest, dataSource: DataSource):
    Flow<Resource<ApiResponse<List<HistoricBitcoinPriceItem>>>> =
        ApiResponseMapper.createFlow({ priceSource.rewardsValue }, dataSource, { local.getHistory(request) }, {
        api.getHistoricBitcoinPrices(request).apply{
            if(isSuccess()){ //cache in database
                // Uses plain let rather than ?.let, so the null case reaches isNullOrEmpty and is
                // skipped there.
                data?.data.let{
                    // Empty results are not stored, so a later cache read for this request still
                    // misses.
                    if(!it.isNullOrEmpty()) local.dao.insert(BitcoinHistoricCacheData(request.hashCode(), it))
                }
            }
        }
    })

    private class Local(database: Database) {
        val dao:BitcoinHistoricCacheDao = database.getBitcoinHistoricCacheDao()

        // A cache hit is wrapped as loading rather than success. A miss returns an error carrying
        // NotInDatabaseException.
        suspend fun getHistory(request: HistoricBitcoinPriceRequest) = dao.getByKey(request.hashCode())?.let { Resource.loading(it.response) } ?: Resource.error(NotInDatabaseException())
    }
}
