/*
 * Dagger factory for CalendarPricesUseCaseImpl, whose only dependency is a PricesApi. Each get()
 * takes one PricesApi from the provider and passes it to newInstance(), which calls the
 * constructor.
 */
package com.welvono.sdk.flights.usecases.impl;

import api.PricesApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FetchUseCaseFactory implements Factory<CalendarPricesUseCaseImpl> {
  private final Provider<PricesApi> repositoryProvider;

  public FetchUseCaseFactory(Provider<PricesApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CalendarPricesUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchUseCaseFactory create(Provider<PricesApi> repositoryProvider) {
    return new FetchUseCaseFactory(repositoryProvider);
  }

  /**
   * Builds the use case from a PricesApi already in hand, without a provider.
   */
  public static CalendarPricesUseCaseImpl newInstance(PricesApi repository) {
    return new CalendarPricesUseCaseImpl(repository);
  }
}
