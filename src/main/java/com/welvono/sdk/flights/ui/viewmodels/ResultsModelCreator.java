/*
 * Creates FilterViewModel objects from values known only at call time plus a FlightFilterMapper
 * supplied by Dagger. Callers pass the saved filter, boundaries, cities, TicketsInfo, offset and
 * currency flag to createResults(). That method fetches a mapper from mapperProvider and forwards
 * everything to newInstance().
 */
package com.welvono.sdk.flights.ui.viewmodels;

import com.welvono.sdk.flights.ui.mappers.FlightFilterMapper;
import com.welvono.sdk.internal.domain.flights.CitiesDTO;
import com.welvono.sdk.internal.domain.flights.FilterBoundariesDTO;
import com.welvono.sdk.internal.domain.flights.TicketsInfo;

import dagger.internal.Provider;

import java.util.List;

public final class ResultsModelCreator {
  private final Provider<FlightFilterMapper> mapperProvider;

  public ResultsModelCreator(Provider<FlightFilterMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  /**
   * The provider is asked for a mapper on every call. The six caller values reach the
   * FilterViewModel constructor unchanged and in the same order, with the mapper added last.
   */
  public FilterViewModel createResults(SavedFilter savedFilter,
      FilterBoundariesDTO boundaries, List<CitiesDTO> cities,
      TicketsInfo siteName, int offset, boolean isDefaultCurrency) {
    return newInstance(savedFilter, boundaries, cities, siteName, offset, isDefaultCurrency, mapperProvider.get());
  }

  public static ResultsModelCreator create(Provider<FlightFilterMapper> mapperProvider) {
    return new ResultsModelCreator(mapperProvider);
  }

  public static FilterViewModel newInstance(SavedFilter savedFilter,
      FilterBoundariesDTO boundaries, List<CitiesDTO> cities, TicketsInfo siteName, int offset,
      boolean isDefaultCurrency, FlightFilterMapper flightFilterMapper) {
    return new FilterViewModel(savedFilter, boundaries, cities, siteName, offset, isDefaultCurrency, flightFilterMapper);
  }
}
