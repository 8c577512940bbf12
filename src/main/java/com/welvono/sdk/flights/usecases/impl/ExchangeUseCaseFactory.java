/*
 * Dagger factory for AirportSearchUseCaseImpl, built from a PlacesAutocompleteApi and a
 * MutableStateFlow of String. Each get() reads the two providers in that order and passes the
 * results to newInstance(), which calls the constructor. create() wraps the providers in a new
 * factory.
 */
package com.welvono.sdk.flights.usecases.impl;

import api.PlacesAutocompleteApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ExchangeUseCaseFactory implements Factory<AirportSearchUseCaseImpl> {
  /**
   * Supplies the PlacesAutocompleteApi, the first argument to the use case constructor.
   */
  private final Provider<PlacesAutocompleteApi> exchangeRepositoryProvider;

  private final Provider<MutableStateFlow<String>> flowProvider;

  public ExchangeUseCaseFactory(
      Provider<PlacesAutocompleteApi> exchangeRepositoryProvider,
      Provider<MutableStateFlow<String>> flowProvider) {
    this.exchangeRepositoryProvider = exchangeRepositoryProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public AirportSearchUseCaseImpl get() {
    return newInstance(exchangeRepositoryProvider.get(), flowProvider.get());
  }

  public static ExchangeUseCaseFactory create(
      Provider<PlacesAutocompleteApi> exchangeRepositoryProvider,
      Provider<MutableStateFlow<String>> flowProvider) {
    return new ExchangeUseCaseFactory(exchangeRepositoryProvider, flowProvider);
  }

  /**
   * Takes values that are already resolved and skips the providers.
   */
  public static AirportSearchUseCaseImpl newInstance(PlacesAutocompleteApi exchangeRepository,
      MutableStateFlow<String> flow) {
    return new AirportSearchUseCaseImpl(exchangeRepository, flow);
  }
}
