/*
 * Wraps an OkHttpClient that is built once, at construction, from a mutable builder's settings,
 * and hands every call to it. Changes made to the builder afterwards never reach the client.
 */
package http

import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The OkHttp client that the API clients use, built from [HttpClientBuilder]'s timeouts and
 * interceptors.
 */
class HttpClient(builder: HttpClientBuilder) : Call.Factory {
    val okHttpClient: OkHttpClient = OkHttpClient.Builder().apply {
        connectTimeout(builder.connectTimeout.toLong(), TimeUnit.MILLISECONDS)
        readTimeout(builder.readTimeout.toLong(), TimeUnit.MILLISECONDS)
        writeTimeout(builder.writeTimeout.toLong(), TimeUnit.MILLISECONDS)
        // Interceptors are added in list order, which is the order OkHttp runs them in for each
        // call.
        builder.interceptors.forEach { addInterceptor(it) }
    }.build()

    override fun newCall(request: Request): Call = okHttpClient.newCall(request)

    class HttpClientBuilder {
        // Times are kept as Int milliseconds, so 10_000 is ten seconds. writeTimeout has no setter
        // method and changes only through this property.
        var connectTimeout = 10_000
        var readTimeout = 10_000
        var writeTimeout = 10_000
        val interceptors = mutableListOf<Interceptor>()

        fun connectTimeout(timeout: Long, unit: TimeUnit) {
            connectTimeout = util.TimeoutUtils.toMillis(timeout, unit)
        }

        fun readTimeout(timeout: Long, unit: TimeUnit) {
            readTimeout = util.TimeoutUtils.toMillis(timeout, unit)
        }
    }
}
