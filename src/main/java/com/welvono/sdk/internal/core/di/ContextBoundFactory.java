/*
 * Dagger factory for ResourceIdResolver. get() reads the Context provider on every call and passes
 * the Context to CoreModule.INSTANCE.provideContextHelper, throwing NullPointerException through
 * Preconditions if that returns null. The factory keeps no result, so each get() asks the module
 * again.
 */
package com.welvono.sdk.internal.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import factory.ResourceIdResolver;

/**
 * @see ResourceIdResolver
 **/
public final class ContextBoundFactory implements Factory<ResourceIdResolver> {

    private final Provider<Context> context;

    public ContextBoundFactory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public ResourceIdResolver get() {
        return provideSource(context.get());
    }

    public static ContextBoundFactory create(Provider<Context> context) {
        return new ContextBoundFactory(context);
    }

    public static ResourceIdResolver provideSource(Context context) {
        return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideContextHelper(context));
    }
}
