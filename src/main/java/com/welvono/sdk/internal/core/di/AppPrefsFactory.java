/*
 * Dagger factory that turns a Context provider into SharedPreferences. get() reads the Context at
 * call time and passes it to CoreModule.INSTANCE.provideCommonSharedPreferences, and Preconditions
 * rejects a null result. Nothing is cached here, so any reuse of one instance depends on the
 * caller, such as a DoubleCheck wrapper.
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
public final class AppPrefsFactory implements Factory<SharedPreferences> {

    private final Provider<Context> context;

    public AppPrefsFactory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public SharedPreferences get() {
        return provideAppPrefs(context.get());
    }

    public static AppPrefsFactory create(Provider<Context> context) {
        return new AppPrefsFactory(context);
    }

    public static SharedPreferences provideAppPrefs(Context context) {
        return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideCommonSharedPreferences(context));
    }
}
