/*
 * Declares a single-call contract for price history. The request object describes what to fetch,
 * the DataSource is passed on to the implementation, and results arrive as a Flow of
 * Resource-wrapped lists.
 */
package domain

import app.api.Resource
import com.android.smiles.core.DataSource
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.request.HistoricBitcoinPriceRequest
import com.android.smiles.model.response.HistoricBitcoinPriceItem
import kotlinx.coroutines.flow.Flow

/** Bitcoin price history (`bitcoin_ticker/historic_prices`), cached per request. */
interface BitcoinPriceHistoryRepository {
    fun getPriceHistory(
        request: HistoricBitcoinPriceRequest,
        dataSource: DataSource
    ): Flow<Resource<ApiResponse<List<HistoricBitcoinPriceItem>>>>
}
