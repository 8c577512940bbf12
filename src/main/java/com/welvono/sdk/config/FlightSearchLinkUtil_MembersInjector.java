/*
 * Sets the AirportSearchService field of an existing FlightSearchLinkUtil, taking the value from a
 * Provider at the moment injectMembers runs rather than at construction.
 */
package com.welvono.sdk.config;

import dagger.MembersInjector;
import dagger.internal.Provider;

import flights.api.AirportSearchService;

public final class FlightSearchLinkUtil_MembersInjector implements MembersInjector<FlightSearchLinkUtil> {
  private final Provider<AirportSearchService> searchAirportsUseCaseProvider;

  public FlightSearchLinkUtil_MembersInjector(
      Provider<AirportSearchService> searchAirportsUseCaseProvider) {
    this.searchAirportsUseCaseProvider = searchAirportsUseCaseProvider;
  }

  public static MembersInjector<FlightSearchLinkUtil> create(
      Provider<AirportSearchService> searchAirportsUseCaseProvider) {
    return new FlightSearchLinkUtil_MembersInjector(searchAirportsUseCaseProvider);
  }

  @Override
  public void injectMembers(FlightSearchLinkUtil instance) {
    injectSearchAirportsUseCase(instance, searchAirportsUseCaseProvider.get());
  }

  /**
   * Writes the field directly with whatever value it is given, so callers can assign the field
   * without going through the provider.
   */
  public static void injectSearchAirportsUseCase(FlightSearchLinkUtil instance,
      AirportSearchService searchAirportsUseCase) {
    instance.searchAirportsUseCase = searchAirportsUseCase;
  }
}
