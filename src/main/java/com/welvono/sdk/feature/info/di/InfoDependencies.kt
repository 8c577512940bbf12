/*
 * A contract for what the host must supply to the info feature: a Context, common preferences, a
 * language state flow marked with LanguageFlowQualifier, an OkHttpClient and a Retrofit builder.
 */
package com.welvono.sdk.feature.info.di

import android.content.Context
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Dependencies that must be provided from outside this feature.
 */
interface InfoDependencies {
    fun getContext(): Context
    fun getCommonPrefs(): CommonPreferences
    /**
     * The qualifier keeps this MutableStateFlow<String> binding apart from any other binding of
     * the same type.
     */
    @LanguageFlowQualifier fun getLanguageFlow(): MutableStateFlow<String>
    fun getHttpClient(): OkHttpClient
    fun getRetrofitBuilder(): Retrofit.Builder
}
