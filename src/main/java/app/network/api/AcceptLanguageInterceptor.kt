/*
 * OkHttp interceptor that sets each request's Accept-Language header to the locale's BCP 47 tag,
 * such as en-US, replacing any earlier value.
 */
package app.network.api

import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Response

class AcceptLanguageInterceptor(private val locale: Locale) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val language = locale.toLanguageTag()
        return chain.proceed(builder.header("Accept-Language", language).build())
    }

}
