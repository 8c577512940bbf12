/*
 * Dagger factory that builds a ResourceIdResolver from a Context supplied by a Provider. Each get
 * call reads the provider again and creates a new resolver through newInstance, with no caching
 * here.
 */
package factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContextFactory implements Factory<ResourceIdResolver> {
    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public ResourceIdResolver get() {
        return newInstance(this.contextProvider.get());
    }

    public static ContextFactory create(Provider<Context> provider) {
        return new ContextFactory(provider);
    }

    public static ResourceIdResolver newInstance(Context context) {
        return new ResourceIdResolver(context);
    }
}
