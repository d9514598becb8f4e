/*
 * OkHttp interceptor that sets the User-Agent header of every request to the fixed constructor
 * string, replacing any prior value.
 */
package app.network.api

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain
            .proceed(
                chain.request().newBuilder()
                    .header("User-Agent", userAgent)
                    .build()
            )
    }

}
