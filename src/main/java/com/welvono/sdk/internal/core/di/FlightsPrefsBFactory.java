/*
 * Dagger factory that yields FlightsPreferences from a SharedPreferences provider and a Gson
 * provider. Each get() reads both providers and passes them to
 * CoreModule.INSTANCE.provideFlightsPreferences, and Preconditions turns a null result into
 * NullPointerException. The class caches nothing and does not choose the SharedPreferences
 * instance, which comes from the provider given to create() or the constructor.
 */
package com.welvono.sdk.internal.core.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * @see FlightsPreferences
 **/
public final class FlightsPrefsBFactory implements Factory<FlightsPreferences> {

    private final Provider<SharedPreferences> prefs;
    private final Provider<Gson> gson;

    public FlightsPrefsBFactory(
            Provider<SharedPreferences> prefs,
            Provider<Gson> gson
    ) {
        this.prefs = prefs;
        this.gson = gson;
    }

    @Override
    public FlightsPreferences get() {
        return provideFlightsPrefsB(prefs.get(), gson.get());
    }

    public static FlightsPrefsBFactory create(
            Provider<SharedPreferences> prefs,
            Provider<Gson> gson
    ) {
        return new FlightsPrefsBFactory(prefs, gson);
    }

    public static FlightsPreferences provideFlightsPrefsB(SharedPreferences prefs, Gson gson) {
        return Preconditions.checkNotNullFromProvides(
                CoreModule.INSTANCE.provideFlightsPreferences(prefs, gson)
        );
    }
}
