/*
 * Retrofit declaration fetching the current USD bitcoin price as a suspend call.
 */
package app.api2

import com.android.smiles.model.coindesk.BpiUsdPriceResponse

import retrofit2.http.GET

interface BitcoinPriceApi {
    @GET("bpi/currentprice/USD.json")
    suspend fun getBitcoinPriceUsd(): BpiUsdPriceResponse
}
