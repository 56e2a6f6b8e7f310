package com.android.smiles.core.api

import app.api.Resource
import app.api2.BitcoinPriceApi
import com.android.smiles.model.coindesk.BpiUsdPriceResponse
import java.util.concurrent.CancellationException

class CoindeskApi(
    private val service: BitcoinPriceApi,
) {

  /**
   * Exceptions from the service come back as Resource.error instead of being thrown; cancellation
   * is rethrown.
   */
  suspend fun getBitcoindUsdPrice(): Resource<BpiUsdPriceResponse> {
    return try {
      // A null body becomes an error, so a success always carries a non-null result.
      service.getBitcoinPriceUsd()?.let { result ->
        Resource.success(result)
      } ?: run {
        Resource.error(NullPointerException("Null response from coindesk"))
      }
    } catch (e: Exception) {
      if (e is CancellationException) throw e
      Resource.error(e)
    }
  }
}
