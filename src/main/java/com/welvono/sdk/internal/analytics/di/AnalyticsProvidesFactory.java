/*
 * Dagger factory for the analytics tracker. get() delegates to provideAnalytics(), which asks
 * AnalyticsModule.INSTANCE for the tracker and lets Preconditions throw NullPointerException if
 * the module returns null. The factory itself is a stateless singleton created lazily by its
 * holder class.
 */
package com.welvono.sdk.internal.analytics.di;

import com.welvono.sdk.internal.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsProvidesFactory implements Factory<AnalyticsTracker> {

    public static AnalyticsProvidesFactory getInstance() {
        return Holder.instance;
    }

    @Override
    public AnalyticsTracker get() {
        return provideAnalytics();
    }

    public static AnalyticsTracker provideAnalytics() {
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalyticsTracker());
    }

    private static final class Holder {

        static final AnalyticsProvidesFactory instance = new AnalyticsProvidesFactory();
    }
}
