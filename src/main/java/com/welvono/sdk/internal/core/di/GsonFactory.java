/*
 * Dagger factory for Gson. Each get() calls CoreModule.INSTANCE.provideGson() again and rejects
 * null through Preconditions. The factory is a stateless singleton that its holder class builds
 * lazily.
 */
package com.welvono.sdk.internal.core.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see Gson
 **/
public final class GsonFactory implements Factory<Gson> {

    public static GsonFactory getInstance() {
        return Holder.instance;
    }

    @Override
    public Gson get() {
        return provideGson();
    }

    public static Gson provideGson() {
        return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideGson());
    }

    private static final class Holder {

        static final GsonFactory instance = new GsonFactory();
    }
}
