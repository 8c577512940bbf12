/*
 * Dagger factory that yields FavoriteFlightsPreferences from a SharedPreferences provider and a
 * Gson provider. On each get() both providers are read and passed to
 * CoreModule.INSTANCE.provideFavoriteFlightsPreferences, and Preconditions throws
 * NullPointerException on a null result. The SharedPreferences that backs the store is chosen by
 * whoever supplies the prefs provider, not by this class.
 */
package com.welvono.sdk.internal.core.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welvono.sdk.internal.core.prefs.flights.FavoriteFlightsPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FlightsPrefsAFactory implements Factory<FavoriteFlightsPreferences> {

    private final Provider<SharedPreferences> prefs;
    private final Provider<Gson> gson;

    public FlightsPrefsAFactory(
            Provider<SharedPreferences> prefs,
            Provider<Gson> gson
    ) {
        this.prefs = prefs;
        this.gson = gson;
    }

    @Override
    public FavoriteFlightsPreferences get() {
        return provideFlightsPrefsA(prefs.get(), gson.get());
    }

    public static FlightsPrefsAFactory create(
            Provider<SharedPreferences> prefs,
            Provider<Gson> gson
    ) {
        return new FlightsPrefsAFactory(prefs, gson);
    }

    public static FavoriteFlightsPreferences provideFlightsPrefsA(SharedPreferences prefs, Gson gson) {
        return Preconditions.checkNotNullFromProvides(
                CoreModule.INSTANCE.provideFavoriteFlightsPreferences(prefs, gson)
        );
    }
}
