/*
 * Supplies Dagger with the HTTP stack for the currency service: interceptors, an OkHttp client
 * with timeouts and a response cache, two Retrofit builders, one singleton Retrofit and the
 * CurrencyApi proxy. Dagger resolves the chain from the end: CurrencyApi needs Retrofit, which
 * takes the unqualified Gson builder and the client, and the client takes the base-URL and
 * user-agent interceptors.
 */
package com.welvono.sdk.internal.network.di

import android.content.Context
import api.service.CurrencyApi
import com.google.gson.Gson
import com.welvono.sdk.internal.di.RetrofitBuilderQualifier
import com.welvono.sdk.internal.network.utils.NetworkResponseAdapterFactory
import com.welvono.sdk.internal.network.utils.ResponseConverterFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import network.header.BaseUrlInterceptor
import network.header.UserAgentInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

@Module
internal object NetworkModule {

    /**
     * These are seconds. callTimeout caps the whole call, so a request can hit 60 s even when no
     * connect, write or read phase exceeds its own limit.
     */
    private const val connectTimeout = 10L
    private const val writeTimeout = 10L
    private const val readTimeout = 30L
    private const val callTimeout = 60L

    @Singleton
    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply {
            // HEADERS logs request and response lines with their headers, but no bodies.
            level = HttpLoggingInterceptor.Level.HEADERS
        }

    @Singleton
    @Provides
    fun provideUserAgentInterceptor(): UserAgentInterceptor =
        UserAgentInterceptor()

    /**
     * This builder is injected only where RetrofitBuilderQualifier is requested. provideRetrofit
     * receives the unqualified Gson builder below instead.
     */
    @RetrofitBuilderQualifier
    @Provides
    fun provideDefaultRetrofitBuilder(): Retrofit.Builder =
        Retrofit.Builder()
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(ResponseConverterFactory())

    @Provides
    fun provideGsonRetrofitBuilder(gson: Gson): Retrofit.Builder =
        Retrofit.Builder()
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))

    @Singleton
    @Provides
    fun provideBaseUrlInterceptor(): BaseUrlInterceptor = BaseUrlInterceptor()

    // loggingInterceptor is injected but not attached to the client.
    @Provides
    fun provideOkHttpClient(
        context: Context,
        baseUrlInterceptor: BaseUrlInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // 1024 * 1024 = 1,048,576 bytes of HTTP cache, kept in the app's cache directory.
        val cacheSize = 1024 * 1024L
        val cacheDirectory = context.cacheDir
        // Application interceptors run in the order they are added, so the base-URL interceptor
        // sees each request before the user-agent one.
        return OkHttpClient.Builder()
            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .callTimeout(callTimeout, TimeUnit.SECONDS)
            .addInterceptor(baseUrlInterceptor)
            .addInterceptor(userAgentInterceptor)
            .cache(Cache(cacheDirectory, cacheSize))
            .build()
    }

    /**
     * Retrofit is a singleton, so the one client built for it is shared by every service created
     * from it.
     */
    @Provides
    @Singleton
    fun provideRetrofit(
        retrofitBuilder: Retrofit.Builder,
        okHttpClient: OkHttpClient
    ): Retrofit =
        retrofitBuilder
            .baseUrl("https://www.tripdata.example/")
            .client(okHttpClient)
            .build()

    @Provides
    fun provideCurrenciesService(retrofit: Retrofit): CurrencyApi =
        retrofit.create(CurrencyApi::class.java)
}
