package app.di

import adapter.ResponseConverterFactory
import smiles.chess.ai.SmilesChessAiClient
import com.android.smiles.core.api.SmilesApi
import com.squareup.moshi.Moshi
import converter.MoshiConverterFactory
import app.ads2.SessionManager
import http.HttpClient
import javax.inject.Provider
import app.api2.BitcoinPriceApi
import rest.RetrofitBuilder
import util.TimeoutUtils
import java.util.concurrent.TimeUnit

class MultiNetworkFactory(
    @JvmField val module: Any,
    @JvmField val provider: Provider<*>,
    // Selects which dependency get() builds.
    @JvmField val type: Int
) : Provider<Any> {

    /**
     * The provider's type must match type: Moshi for 0, SessionManager for 1, and SmilesApi for
     * any other value. Otherwise the cast throws ClassCastException.
     */
    override fun get(): Any? {
        return when (type) {
            0 -> {
                val moshi = provider.get() as Moshi
                // This client has no interceptor and keeps the same 40-second timeouts as the main
                // API client.
                val httpClientBuilder = HttpClient.HttpClientBuilder()
                val timeUnit = TimeUnit.SECONDS
                httpClientBuilder.connectTimeout(40L, timeUnit)
                httpClientBuilder.readTimeout(40L, timeUnit)
                httpClientBuilder.writeTimeout = TimeoutUtils.toMillis(40L, timeUnit)
                val httpClient = HttpClient(httpClientBuilder)
                val builder = RetrofitBuilder.Builder()
                builder.baseUrl(System.getProperty("smiles.price_url", "https://api.coindesk.com/v1/"))
                builder.client = httpClient
                val responseConverterFactory = ResponseConverterFactory()
                builder.adapterFactories.add(responseConverterFactory)
                val moshiConverterFactory = MoshiConverterFactory(moshi)
                builder.converterFactories.add(moshiConverterFactory)
                builder.build().create(BitcoinPriceApi::class.java) as BitcoinPriceApi
            }
            1 -> {
                val appHelper = provider.get() as SessionManager
                appHelper.apiUtils()
            }
            else -> {
                val smilesApi = provider.get() as SmilesApi
                SmilesChessAiClient(smilesApi)
            }
        }
    }
}
