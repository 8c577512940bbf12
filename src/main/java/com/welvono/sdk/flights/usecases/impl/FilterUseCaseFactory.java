/*
 * Dagger factory for NearestAirportsUseCaseImpl, built from a NearestPlacesApi and a
 * MutableStateFlow of String. Each get() reads the two providers in that order and forwards the
 * values to newInstance(), which calls the constructor. create() only wraps the providers.
 */
package com.welvono.sdk.flights.usecases.impl;

import api.NearestPlacesApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FilterUseCaseFactory implements Factory<NearestAirportsUseCaseImpl> {
  /**
   * Supplies the NearestPlacesApi given to the use case as its first argument.
   */
  private final Provider<NearestPlacesApi> filterRepositoryProvider;

  private final Provider<MutableStateFlow<String>> flowProvider;

  public FilterUseCaseFactory(Provider<NearestPlacesApi> filterRepositoryProvider,
      Provider<MutableStateFlow<String>> flowProvider) {
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public NearestAirportsUseCaseImpl get() {
    return newInstance(filterRepositoryProvider.get(), flowProvider.get());
  }

  public static FilterUseCaseFactory create(
      Provider<NearestPlacesApi> filterRepositoryProvider,
      Provider<MutableStateFlow<String>> flowProvider) {
    return new FilterUseCaseFactory(filterRepositoryProvider, flowProvider);
  }

  /**
   * Builds the use case from resolved values, bypassing the providers.
   */
  public static NearestAirportsUseCaseImpl newInstance(NearestPlacesApi filterRepository,
      MutableStateFlow<String> flow) {
    return new NearestAirportsUseCaseImpl(filterRepository, flow);
  }
}
