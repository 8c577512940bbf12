/*
 * Dagger factory that maps a Context provider to SharedPreferences through
 * CoreModule.INSTANCE.provideFlightsSharedPreferences. Each get() reads the Context and calls the
 * module again with no caching, and Preconditions throws NullPointerException if the module
 * returns null. The static provideTertiaryPrefs path makes the same call without a factory object.
 */
package com.welvono.sdk.internal.core.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * @see SharedPreferences
 **/
public final class TertiaryPrefsFactory implements Factory<SharedPreferences> {

    private final Provider<Context> context;

    public TertiaryPrefsFactory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public SharedPreferences get() {
        return provideTertiaryPrefs(context.get());
    }

    public static TertiaryPrefsFactory create(Provider<Context> context) {
        return new TertiaryPrefsFactory(context);
    }

    public static SharedPreferences provideTertiaryPrefs(Context context) {
        return Preconditions.checkNotNullFromProvides(
                CoreModule.INSTANCE.provideFlightsSharedPreferences(context)
        );
    }
}
