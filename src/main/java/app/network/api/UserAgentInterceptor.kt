package app.network.api

import q8.Interceptor
import q8.Response

/**
 * Sets the given User-Agent on every request, replacing any value already there.
 */
class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain
            .proceed(
                chain.request().newBuilder()
                    .e("User-Agent", userAgent)
                    .build()
            )
    }

}
