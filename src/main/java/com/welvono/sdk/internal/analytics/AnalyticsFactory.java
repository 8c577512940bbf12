/*
 * Dagger factory that returns a new tracker on every get() through the static newInstance(); its
 * single factory object is created lazily by the holder class on the first getInstance().
 */
package com.welvono.sdk.internal.analytics;

import dagger.internal.Factory;

/**
 * @see FirebaseAnalyticsTracker
 **/
public final class AnalyticsFactory implements Factory<FirebaseAnalyticsTracker> {

    public static AnalyticsFactory getInstance() {
        return Holder.instance;
    }

    @Override
    public FirebaseAnalyticsTracker get() {
        return newInstance();
    }

    public static FirebaseAnalyticsTracker newInstance() {
        return new FirebaseAnalyticsTracker();
    }

    private static final class Holder {

        static final AnalyticsFactory instance = new AnalyticsFactory();
    }
}
