/*
 * Dagger factory for a MutableStateFlow of String. get() reads the Context provider and passes it
 * to CoreModule.INSTANCE.provideLanguageFlow, rejecting null through Preconditions. This factory
 * does not cache, so sharing one flow across get() calls rests on the module or on a caching
 * wrapper.
 */
package com.welvono.sdk.internal.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * @see MutableStateFlow
 **/
public final class StateFlowFactory implements Factory<MutableStateFlow<String>> {

    private final Provider<Context> context;

    public StateFlowFactory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public MutableStateFlow<String> get() {
        return provideStateFlow(context.get());
    }

    public static StateFlowFactory create(Provider<Context> context) {
        return new StateFlowFactory(context);
    }

    public static MutableStateFlow<String> provideStateFlow(Context context) {
        return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideLanguageFlow(context));
    }
}
