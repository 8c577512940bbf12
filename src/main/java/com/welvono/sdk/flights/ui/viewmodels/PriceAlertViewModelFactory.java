/*
 * Builds FlightsSearchViewModel instances from a FlightsPreferences, a GeoIpService and an
 * AirportSearchService. The three providers are kept from construction. Each get() reads them in
 * that order and passes the values to newInstance, which calls the constructor, so every call
 * returns a new view model. This is a different type from the FlightSearchViewModel made by
 * FlightsSearchViewModelFactory.
 */
package com.welvono.sdk.flights.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferences;
import flights.api.AirportSearchService;
import flights.api.GeoIpService;

public final class PriceAlertViewModelFactory implements Factory<FlightsSearchViewModel> {
  private final Provider<FlightsPreferences> flightsPrefsProvider;

  /**
   * Supplies the GeoIpService, passed second to the constructor.
   */
  private final Provider<GeoIpService> alertRepositoryProvider;

  /**
   * Supplies the AirportSearchService, passed third to the constructor.
   */
  private final Provider<AirportSearchService> alertNotifierProvider;

  public PriceAlertViewModelFactory(Provider<FlightsPreferences> flightsPrefsProvider,
      Provider<GeoIpService> alertRepositoryProvider,
      Provider<AirportSearchService> alertNotifierProvider) {
    this.flightsPrefsProvider = flightsPrefsProvider;
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.alertNotifierProvider = alertNotifierProvider;
  }

  @Override
  public FlightsSearchViewModel get() {
    // A provider that throws ends the call before construction.
    return newInstance(flightsPrefsProvider.get(), alertRepositoryProvider.get(), alertNotifierProvider.get());
  }

  public static PriceAlertViewModelFactory create(
      Provider<FlightsPreferences> flightsPrefsProvider,
      Provider<GeoIpService> alertRepositoryProvider,
      Provider<AirportSearchService> alertNotifierProvider) {
    return new PriceAlertViewModelFactory(flightsPrefsProvider, alertRepositoryProvider, alertNotifierProvider);
  }

  public static FlightsSearchViewModel newInstance(FlightsPreferences flightsPrefs,
      GeoIpService alertRepository, AirportSearchService alertNotifier) {
    return new FlightsSearchViewModel(flightsPrefs, alertRepository, alertNotifier);
  }
}
