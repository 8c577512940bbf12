/*
 * Lists the objects that callers can read from the SDK graph. SdkComponent extends this interface,
 * so Dagger implements each getter from its modules.
 */
package com.welvono.sdk.internal.di

import android.content.Context
import com.google.gson.Gson
import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.core.prefs.flights.FavoriteFlightsPreferences
import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import retrofit2.Retrofit

interface SdkDependencies {
    val context: Context
    val commonPrefs: CommonPreferences
    val flightsPrefs: FlightsPreferences
    val flightsPrefsStore: FavoriteFlightsPreferences
    val analyticsTracker: AnalyticsTracker
    val gson: Gson
    /**
     * The get-site qualifier makes Dagger supply the String bound under BaseUrlQualifier, not an
     * unqualified String.
     */
    @get:BaseUrlQualifier
    val baseUrl: String
    val httpClient: OkHttpClient
    val retrofit: Retrofit
    val retrofitBuilder: Retrofit.Builder
    /**
     * This getter reads the qualified builder, while retrofitBuilder above reads a separate,
     * unqualified binding.
     */
    @get:RetrofitBuilderQualifier
    val qualifiedRetrofitBuilder: Retrofit.Builder
    @get:LanguageFlowQualifier
    val languageFlow: MutableStateFlow<String>
}
