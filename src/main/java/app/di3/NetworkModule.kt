/*
 * Builds the two Retrofit service interfaces, EvvaRiaCoroutineApi and EvvaRiaApi, against the base
 * URL from getBaseUrl. Each provider assembles its own OkHttpClient with logging,
 * UserAgentInterceptor, AcceptLanguageInterceptor and a certificate pin, plus its own Moshi
 * converter. Only the EvvaRiaApi client adds the RxJava 2 call adapter. Nothing is scoped, so
 * every injection builds a fresh client and connection pool.
 */
package app.di3

import android.os.Build
import app.network.api.AcceptLanguageInterceptor
import app.network.api.EvvaRiaApi
import app.network.api.EvvaRiaCoroutineApi
import app.network.api.SerializeNullsAdapterFactory
import app.network.api.UserAgentInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.supersonic.evvaria.network.HiveJsonAdapter
import com.supersonic.evvaria.network.NoteJsonAdapter
import com.supersonic.evvaria.network.SyncUploadAdapter
import dagger.Module
import dagger.Provides
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date
import java.util.Locale

@Module
class NetworkModule {

    @Provides
    fun createJsonConverter(): Converter.Factory {
        // Moshi consults adapters in the order added, so the Date adapter, the three custom
        // adapters and SerializeNullsAdapterFactory are tried first. addLast keeps reflective
        // KotlinJsonAdapterFactory as the fallback for every other type. nullSafe maps a JSON null
        // to a null Date.
        val moshi = Moshi.Builder()
                .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()) //Declare the Moshi deserializer for java.util.Date
                .add(HiveJsonAdapter())
                .add(NoteJsonAdapter())
                .add(SyncUploadAdapter())
                .add(SerializeNullsAdapterFactory)
                .addLast(KotlinJsonAdapterFactory())
                .build()

        return MoshiConverterFactory.create(moshi)
    }

    /**
     * The system property evvaria.baseUrl, when set, points the client at another server (the
     * stand-in in tests and tries).
     */
    @Provides
    fun getBaseUrl(): String {
        return System.getProperty("evvaria.baseUrl") ?: "https://apiary.example/api/"
    }

    @Provides
    fun provideApiService(baseUrl: String): EvvaRiaCoroutineApi {
        // BASIC level logs only the request line and response status for every call made by this
        // client, never headers or bodies.
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC

        // The logging interceptor is an application interceptor and logs once per call. The two
        // network interceptors run on each request actually sent, including every redirect or
        // retry.
        val okHttpBuilder = OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor)
        // With Android release 13, this reads "EvvaRia 2.6.2 (Android;13;" followed by
        // manufacturer, a space, model and ")".
        val userAgent = "EvvaRia 2.6.2 (Android;${Build.VERSION.RELEASE};${Build.MANUFACTURER} ${Build.MODEL})"
        okHttpBuilder.addNetworkInterceptor(UserAgentInterceptor(userAgent))
        // The default locale is read once, when this client is built, so a later locale change
        // does not reach it.
        okHttpBuilder.addNetworkInterceptor(AcceptLanguageInterceptor(Locale.getDefault()))

        // OkHttp checks pins only for hosts matching the given pattern. On a match, the handshake
        // fails unless a certificate in the chain has this public-key hash.
        val certPinner = CertificatePinner.Builder()
                .add("R3", "sha256/jQJTbIh0grw0/1TkHSumWb+Fs0Ggogr621gT3PvPKG0=")
                .build()
        okHttpBuilder.certificatePinner(certPinner)
        val retrofitInstance= Retrofit.Builder()
                .addConverterFactory(createJsonConverter())
                .client(okHttpBuilder.build())
                .baseUrl(baseUrl)
                .build()
        return retrofitInstance.create(EvvaRiaCoroutineApi::class.java)
    }

    /**
     * Same client setup as above, plus the extra call adapter factory, and it yields EvvaRiaApi.
     */
    @Provides
    fun provideCoroutineApiService(baseUrl: String): EvvaRiaApi {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC

        val okHttpBuilder = OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor)
        val userAgent = "EvvaRia 2.6.2 (Android;${Build.VERSION.RELEASE};${Build.MANUFACTURER} ${Build.MODEL})"
        okHttpBuilder.addNetworkInterceptor(UserAgentInterceptor(userAgent))
        okHttpBuilder.addNetworkInterceptor(AcceptLanguageInterceptor(Locale.getDefault()))

        val certPinner = CertificatePinner.Builder()
                .add("R3", "sha256/jQJTbIh0grw0/1TkHSumWb+Fs0Ggogr621gT3PvPKG0=")
                .build()
        okHttpBuilder.certificatePinner(certPinner)
        val retrofitInstance= Retrofit.Builder()
                .addConverterFactory(createJsonConverter())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpBuilder.build())
                .baseUrl(baseUrl)
                .build()
        return retrofitInstance.create(EvvaRiaApi::class.java)
    }
}
