/*
 * Dagger factory for TicketScheduleUseCaseImpl, whose single dependency is a RawPostApi. Each
 * get() takes one from the provider and passes it to newInstance(), which calls the constructor.
 */
package com.welvono.sdk.flights.usecases.impl;

import api.RawPostApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RepositoryUseCaseFactory implements Factory<TicketScheduleUseCaseImpl> {
  private final Provider<RawPostApi> routeRepositoryProvider;

  public RepositoryUseCaseFactory(Provider<RawPostApi> routeRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public TicketScheduleUseCaseImpl get() {
    return newInstance(routeRepositoryProvider.get());
  }

  public static RepositoryUseCaseFactory create(Provider<RawPostApi> routeRepositoryProvider) {
    return new RepositoryUseCaseFactory(routeRepositoryProvider);
  }

  /**
   * Builds the use case from a RawPostApi already in hand, skipping the provider.
   */
  public static TicketScheduleUseCaseImpl newInstance(RawPostApi routeRepository) {
    return new TicketScheduleUseCaseImpl(routeRepository);
  }
}
