/*
 * Dagger factory for a String that each get() takes from CoreModule.INSTANCE.provideAppVersion(),
 * with null rejected by Preconditions. The holder class creates one stateless factory object
 * lazily.
 */
package com.welvono.sdk.internal.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see String
 **/
public final class StringFactory implements Factory<String> {

    public static StringFactory getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provideString();
    }

    public static String provideString() {
        return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideAppVersion());
    }

    private static final class Holder {

        static final StringFactory instance = new StringFactory();
    }
}
