/*
 * Binds the analytics tracker interface to a Firebase-backed implementation, which Dagger creates
 * once and shares within the singleton scope.
 */
package com.welvono.sdk.internal.analytics.di

import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.analytics.FirebaseAnalyticsTracker

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
internal object AnalyticsModule {

    @Provides
    @Singleton
    fun provideAnalyticsTracker(): AnalyticsTracker {
        return FirebaseAnalyticsTracker()
    }
}
