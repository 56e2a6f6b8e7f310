/*
 * Supplies a SmilesApi2 client through the Provider interface. get() pulls the session helper and
 * Moshi from their providers and wraps the helper in an ApiInterceptor on a new HttpClient. It
 * then builds a REST client on the module's base URL with a response adapter factory and a Moshi
 * converter. Nothing is cached between calls, so whether callers share one client depends on how
 * this provider is scoped.
 */
package app.di

import adapter.ResponseConverterFactory
import com.android.smiles.AppModule
import com.squareup.moshi.Moshi
import converter.MoshiConverterFactory
import app.ads2.SessionManager
import http.HttpClient
import javax.inject.Provider
import app.api2.SmilesApi2
import rest.RetrofitBuilder
import util.TimeoutUtils
import java.util.concurrent.TimeUnit

class ApiServiceFactory(
    @JvmField val module: AppModule,
    @JvmField val appHelperProvider: Provider<SessionManager>,
    @JvmField val moshiProvider: Provider<Moshi>
) : Provider<Any> {

    /**
     * Each call builds a new client and SmilesApi2 instance. Connect, read and write timeouts are all 40
     * seconds, and every request goes through the session-based interceptor.
     */
    override fun get(): Any? {
        val appHelper = appHelperProvider.get()
        val moshi = moshiProvider.get()
        val apiInterceptor = ApiInterceptor(appHelper)
        val builder = HttpClient.HttpClientBuilder()
        val timeUnit = TimeUnit.SECONDS
        builder.connectTimeout(40L, timeUnit)
        builder.readTimeout(40L, timeUnit)
        // The write timeout is a plain field, so the same 40 seconds go through
        // TimeoutUtils.toMillis, while connect and read take the value and unit directly.
        builder.writeTimeout = TimeoutUtils.toMillis(40L, timeUnit)
        builder.interceptors.add(apiInterceptor)
        val httpClient = HttpClient(builder)
        val retrofitBuilder = RetrofitBuilder.Builder()
        retrofitBuilder.baseUrl(module.baseUrl)
        retrofitBuilder.client = httpClient
        val responseConverterFactory = ResponseConverterFactory()
        retrofitBuilder.adapterFactories.add(responseConverterFactory)
        val moshiConverterFactory = MoshiConverterFactory(moshi)
        retrofitBuilder.converterFactories.add(moshiConverterFactory)
        // The cast narrows create()'s result to SmilesApi2, but the Provider<Any> signature still
        // hands it back as Any?.
        return retrofitBuilder.build().create(SmilesApi2::class.java) as SmilesApi2
    }
}
