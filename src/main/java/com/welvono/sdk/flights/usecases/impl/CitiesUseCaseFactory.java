/*
 * Dagger factory for GeoIpUseCaseImpl, which takes a LocationApi and a MutableStateFlow of String.
 * Each get() reads both providers, the LocationApi first, and passes the values to newInstance()
 * for the constructor call.
 */
package com.welvono.sdk.flights.usecases.impl;

import api.service.LocationApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CitiesUseCaseFactory implements Factory<GeoIpUseCaseImpl> {
  /**
   * Supplies the LocationApi that newInstance() receives as store.
   */
  private final Provider<LocationApi> storeProvider;

  private final Provider<MutableStateFlow<String>> flowProvider;

  public CitiesUseCaseFactory(Provider<LocationApi> storeProvider,
      Provider<MutableStateFlow<String>> flowProvider) {
    this.storeProvider = storeProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public GeoIpUseCaseImpl get() {
    return newInstance(storeProvider.get(), flowProvider.get());
  }

  public static CitiesUseCaseFactory create(Provider<LocationApi> storeProvider,
      Provider<MutableStateFlow<String>> flowProvider) {
    return new CitiesUseCaseFactory(storeProvider, flowProvider);
  }

  /**
   * Builds the use case directly from resolved values, without going through the providers.
   */
  public static GeoIpUseCaseImpl newInstance(LocationApi store, MutableStateFlow<String> flow) {
    return new GeoIpUseCaseImpl(store, flow);
  }
}
