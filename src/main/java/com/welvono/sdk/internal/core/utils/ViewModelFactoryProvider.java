/*
 * Dagger factory that builds a ViewModelFactory from a map of ViewModel classes to javax.inject
 * providers. Each get() reads the map from its provider and constructs a new ViewModelFactory
 * around it, so nothing is cached here. The static newFactory builds one from a map the caller
 * already holds.
 */
package com.welvono.sdk.internal.core.utils;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {

    private final Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> mapProvider;

    public ViewModelFactoryProvider(
            Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> mapProvider
    ) {
        this.mapProvider = mapProvider;
    }

    @Override
    public ViewModelFactory get() {
        return newFactory(mapProvider.get());
    }

    public static ViewModelFactoryProvider create(
            Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModels
    ) {
        return new ViewModelFactoryProvider(viewModels);
    }

    public static ViewModelFactory newFactory(
            Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModels
    ) {
        return new ViewModelFactory(viewModels);
    }
}
