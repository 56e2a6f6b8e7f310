/*
 * Collects a base URL, an optional HttpClient and the factory lists, then builds Retrofit in one
 * step. The base URL must be set before build is called.
 */
package rest

import http.HttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Builds the Retrofit instance of an API client from its base URL, client and factories.
 */
object RetrofitBuilder {
    class Builder {
        private var baseUrl: String? = null
        var client: HttpClient? = null
        val adapterFactories = mutableListOf<CallAdapter.Factory>()
        val converterFactories = mutableListOf<Converter.Factory>()

        fun baseUrl(url: String) {
            baseUrl = url
        }

        fun build(): Retrofit = Retrofit.Builder().apply {
            // A null base URL throws IllegalArgumentException with "Base URL required." before
            // Retrofit is built.
            baseUrl(requireNotNull(baseUrl) { "Base URL required." })
            // With no client set, Retrofit falls back to its own default OkHttpClient.
            client?.let { callFactory(it) }
            adapterFactories.forEach { addCallAdapterFactory(it) }
            converterFactories.forEach { addConverterFactory(it) }
        }.build()
    }
}
