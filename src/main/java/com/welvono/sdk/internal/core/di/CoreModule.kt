/*
 * Supplies Dagger with the SDK's core singletons: three private SharedPreferences files, the
 * preference wrappers built on them, a shared Gson, a language state flow and a resource resolver.
 * Each wrapper picks its file only through a qualifier annotation, so the qualifier on its
 * parameter must match the one on the file provider it is meant to receive.
 */
package com.welvono.sdk.internal.core.di

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.core.prefs.common.CommonPreferencesImpl
import com.welvono.sdk.internal.core.prefs.flights.FavoriteFlightsPreferences
import com.welvono.sdk.internal.core.prefs.flights.FavoriteFlightsPreferencesImpl
import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferences
import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferencesImpl
import com.welvono.sdk.internal.core.utils.LocalDateDeserializer
import com.welvono.sdk.internal.core.utils.LocalDateSerializer
import com.welvono.sdk.internal.di.BaseUrlQualifier
import com.welvono.sdk.internal.di.CommonQualifier
import com.welvono.sdk.internal.di.FlightsQualifier
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import com.welvono.sdk.internal.di.SecureQualifier

import dagger.Module
import dagger.Provides

import java.time.LocalDate

import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow

import factory.ResourceIdResolver

@Module
internal object CoreModule {

    @[Provides Singleton]
    fun provideContextHelper(
        context: Context,
    ): ResourceIdResolver = ResourceIdResolver(context)

    @[Provides Singleton]
    /**
     * Receives the file tagged FlightsQualifier, which is the "ta_common_prefs" file provided
     * below.
     */
    fun provideCommonPreferences(
        @[FlightsQualifier] commonPrefs: SharedPreferences,
        gson: Gson
    ): CommonPreferences = CommonPreferencesImpl(commonPrefs, gson)

    @[Provides Singleton]
    /**
     * The CommonQualifier tag resolves to the "ta_favorite_flights_prefs" file.
     */
    fun provideFavoriteFlightsPreferences(
        @[CommonQualifier] favoriteFlightPrefs: SharedPreferences,
        gson: Gson
    ): FavoriteFlightsPreferences = FavoriteFlightsPreferencesImpl(favoriteFlightPrefs, gson)

    @[Provides Singleton]
    /**
     * SecureQualifier resolves to "ta_flights_prefs", and MODE_PRIVATE limits that file to this
     * app.
     */
    fun provideFlightsPreferences(
        @[SecureQualifier] flightPrefs: SharedPreferences,
        gson: Gson
    ): FlightsPreferences = FlightsPreferencesImpl(flightPrefs, gson)

    @[Provides Singleton FlightsQualifier]
    fun provideCommonSharedPreferences(
        context: Context
    ): SharedPreferences = context.getSharedPreferences("ta_common_prefs", Context.MODE_PRIVATE)

    @[Provides Singleton CommonQualifier]
    fun provideFavoriteFlightsSharedPreferences(
        context: Context
    ): SharedPreferences = context.getSharedPreferences("ta_favorite_flights_prefs", Context.MODE_PRIVATE)

    @[Provides Singleton SecureQualifier]
    fun provideFlightsSharedPreferences(
        context: Context
    ): SharedPreferences = context.getSharedPreferences("ta_flights_prefs", Context.MODE_PRIVATE)

    @[Provides Singleton LanguageFlowQualifier]
    /**
     * Seeded once with the language of the device's first configured locale, for example "en". As
     * a singleton, the same flow is shared by everyone who injects it, and any of them can push
     * new values into it.
     */
    fun provideLanguageFlow(
        context: Context
    ): MutableStateFlow<String> = MutableStateFlow(context.resources.configuration.locales[0].language)

    @[Provides Singleton BaseUrlQualifier]
    fun provideAppVersion(): String = "1.6.1-a35"

    /**
     * Lenient parsing accepts loosely formed JSON. The two LocalDate adapters are registered
     * separately: one is used when writing LocalDate fields and the other when reading them.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson =
        GsonBuilder()
            .setLenient()
            .registerTypeAdapter(LocalDate::class.java, LocalDateSerializer())
            .registerTypeAdapter(LocalDate::class.java, LocalDateDeserializer())
            .create()
}
