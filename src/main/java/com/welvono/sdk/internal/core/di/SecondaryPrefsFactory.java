/*
 * Dagger factory that maps a Context provider to SharedPreferences through
 * CoreModule.INSTANCE.provideFavoriteFlightsSharedPreferences. Each get() reads the Context again
 * and calls the module again, and a null result throws NullPointerException through Preconditions.
 * Sharing one instance needs an outer cache such as DoubleCheck.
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
public final class SecondaryPrefsFactory implements Factory<SharedPreferences> {

    private final Provider<Context> context;

    public SecondaryPrefsFactory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public SharedPreferences get() {
        return provideSecondaryPrefs(context.get());
    }

    public static SecondaryPrefsFactory create(Provider<Context> context) {
        return new SecondaryPrefsFactory(context);
    }

    public static SharedPreferences provideSecondaryPrefs(Context context) {
        return Preconditions.checkNotNullFromProvides(
                CoreModule.INSTANCE.provideFavoriteFlightsSharedPreferences(context)
        );
    }
}
