/*
 * Creates FlightCalendarViewModel2 instances for Dagger from a CalendarPricesService provider and
 * a PriceChartBuilder provider. Each get() reads both providers, the service first, and passes the
 * results to newInstance(), which calls the constructor. create() only wraps the two providers in
 * a new factory.
 */
package com.welvono.sdk.flights.ui.viewmodels;

import com.welvono.sdk.flights.ui.builders.PriceChartBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

import flights.api.CalendarPricesService;

public final class MapperViewModelFactory implements Factory<FlightCalendarViewModel2> {
  /**
   * Source of the CalendarPricesService passed to the view model as its first argument.
   */
  private final Provider<CalendarPricesService> navigatorProvider;

  private final Provider<PriceChartBuilder> resultsBuilderProvider;

  public MapperViewModelFactory(Provider<CalendarPricesService> navigatorProvider,
      Provider<PriceChartBuilder> resultsBuilderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resultsBuilderProvider = resultsBuilderProvider;
  }

  @Override
  public FlightCalendarViewModel2 get() {
    return newInstance(navigatorProvider.get(), resultsBuilderProvider.get());
  }

  public static MapperViewModelFactory create(Provider<CalendarPricesService> navigatorProvider,
      Provider<PriceChartBuilder> resultsBuilderProvider) {
    return new MapperViewModelFactory(navigatorProvider, resultsBuilderProvider);
  }

  /**
   * Builds the view model from values that are already resolved, bypassing the providers.
   */
  public static FlightCalendarViewModel2 newInstance(CalendarPricesService navigator,
      PriceChartBuilder itemsBuilder) {
    return new FlightCalendarViewModel2(navigator, itemsBuilder);
  }
}
