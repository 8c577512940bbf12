/*
 * Dagger factory that builds CommonPreferences from a SharedPreferences provider and a Gson
 * provider. Both providers are read on each get() and passed to
 * CoreModule.INSTANCE.provideCommonPreferences, and Preconditions throws NullPointerException on a
 * null result. No result is cached here.
 */
package com.welvono.sdk.internal.core.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * @see CommonPreferences
 **/
public final class CommonPrefsFactory implements Factory<CommonPreferences> {

    private final Provider<SharedPreferences> prefs;
    private final Provider<Gson> gson;

    public CommonPrefsFactory(
            Provider<SharedPreferences> prefs,
            Provider<Gson> gson
    ) {
        this.prefs = prefs;
        this.gson = gson;
    }

    @Override
    public CommonPreferences get() {
        return provideCommonPrefs(prefs.get(), gson.get());
    }

    public static CommonPrefsFactory create(
            Provider<SharedPreferences> prefs,
            Provider<Gson> gson
    ) {
        return new CommonPrefsFactory(prefs, gson);
    }

    /**
     * Static entry point that works without a factory instance; get() routes through it, so both
     * paths apply the same null check.
     */
    public static CommonPreferences provideCommonPrefs(SharedPreferences prefs, Gson gson) {
        return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideCommonPreferences(prefs, gson));
    }
}
