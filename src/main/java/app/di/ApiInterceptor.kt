package app.di

import app.ads2.SessionManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the session's token with every request once the user has one.
 */
class ApiInterceptor(private val sessionManager: SessionManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = sessionManager.preferences.getString("token", null)
            ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }
}
