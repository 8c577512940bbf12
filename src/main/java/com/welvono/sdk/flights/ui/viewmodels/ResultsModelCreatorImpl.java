/*
 * Adapts ResultsModelCreator to the FilterViewModelFactory interface nested in FilterViewModel, so
 * code that holds that interface can build filter view models. create() hands every call to the
 * wrapped creator. The two static methods each wrap a new adapter in a Dagger InstanceFactory.
 */
package com.welvono.sdk.flights.ui.viewmodels;

import com.welvono.sdk.flights.ui.viewmodels.FilterViewModel.FilterViewModelFactory;
import com.welvono.sdk.internal.domain.flights.CitiesDTO;
import com.welvono.sdk.internal.domain.flights.FilterBoundariesDTO;
import com.welvono.sdk.internal.domain.flights.TicketsInfo;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import java.util.List;

public final class ResultsModelCreatorImpl implements FilterViewModelFactory {
  private final ResultsModelCreator creator;

  /**
   * Package-private; outside this package an adapter is obtained through the static methods.
   */
  ResultsModelCreatorImpl(ResultsModelCreator creator) {
    this.creator = creator;
  }

  @Override
  public FilterViewModel create(SavedFilter savedFilter, FilterBoundariesDTO boundaries,
      List<CitiesDTO> cities, TicketsInfo siteName, int offset, boolean isDefaultCurrency) {
    return creator.createResults(savedFilter, boundaries, cities, siteName, offset, isDefaultCurrency);
  }

  public static Provider<FilterViewModelFactory> create(ResultsModelCreator creator) {
    return InstanceFactory.create(new ResultsModelCreatorImpl(creator));
  }

  /**
   * Same as create(ResultsModelCreator), but typed as javax.inject.Provider for callers that need
   * that interface.
   */
  public static javax.inject.Provider<FilterViewModelFactory> createProvider(
      ResultsModelCreator creator) {
    return InstanceFactory.create(new ResultsModelCreatorImpl(creator));
  }
}
