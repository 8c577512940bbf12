/*
 * Builds the two qualified Retrofit instances that ProvidersModule turns into API clients. Both
 * share the OkHttpClient and the base URL and differ only in the builder they start from.
 */
package app.di2

import com.welvono.sdk.internal.di.ComponentScope
import com.welvono.sdk.internal.di.ContextQualifier
import com.welvono.sdk.internal.di.PrefsQualifier
import com.welvono.sdk.internal.di.RetrofitBuilderQualifier
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
object RetrofitModule {
    @ComponentScope
    @PrefsQualifier
    @Provides
    fun provideRetrofit(
        @RetrofitBuilderQualifier retrofitBuilder: Retrofit.Builder,
        okHttpClient: OkHttpClient
    ): Retrofit = retrofitBuilder
        .baseUrl("https://www.fares.example/")
        .client(okHttpClient)
        .build()

    /**
     * Unlike provideRetrofit, this takes the unqualified Retrofit.Builder. ComponentScope keeps
     * one instance per component.
     */
    @ComponentScope
    @ContextQualifier
    @Provides
    fun provideRetrofitAlt(
        retrofitBuilder: Retrofit.Builder,
        okHttpClient: OkHttpClient
    ): Retrofit = retrofitBuilder
        .baseUrl("https://www.fares.example/")
        .client(okHttpClient)
        .build()
}
