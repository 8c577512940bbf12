/*
 * Makes FlightCalendarViewModel instances from a CalendarPricesService, a
 * CalendarPriceItemsBuilder and a CommonPreferences. The three providers are stored at
 * construction. get() reads them in that order and passes the values to newInstance, which calls
 * the constructor, so each get() returns a new view model. No Context or state flow is involved
 * here.
 */
package com.welvono.sdk.flights.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.welvono.sdk.flights.ui.builders.CalendarPriceItemsBuilder;
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;
import flights.api.CalendarPricesService;

public final class FareViewModelFactory implements Factory<FlightCalendarViewModel> {
  private final Provider<CalendarPricesService> fareProvider;

  private final Provider<CalendarPriceItemsBuilder> routeBuilderProvider;

  private final Provider<CommonPreferences> commonPrefsProvider;

  public FareViewModelFactory(Provider<CalendarPricesService> fareProvider,
      Provider<CalendarPriceItemsBuilder> routeBuilderProvider,
      Provider<CommonPreferences> commonPrefsProvider) {
    this.fareProvider = fareProvider;
    this.routeBuilderProvider = routeBuilderProvider;
    this.commonPrefsProvider = commonPrefsProvider;
  }

  @Override
  public FlightCalendarViewModel get() {
    // A provider that throws stops the call before the view model exists.
    return newInstance(fareProvider.get(), routeBuilderProvider.get(), commonPrefsProvider.get());
  }

  public static FareViewModelFactory create(Provider<CalendarPricesService> fareProvider,
      Provider<CalendarPriceItemsBuilder> routeBuilderProvider,
      Provider<CommonPreferences> commonPrefsProvider) {
    return new FareViewModelFactory(fareProvider, routeBuilderProvider, commonPrefsProvider);
  }

  public static FlightCalendarViewModel newInstance(CalendarPricesService fare,
      CalendarPriceItemsBuilder routeBuilder, CommonPreferences commonPrefs) {
    // Arguments keep the constructor's order: service, builder, then preferences.
    return new FlightCalendarViewModel(fare, routeBuilder, commonPrefs);
  }
}
