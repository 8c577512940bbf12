/*
 * Dagger factory for AirportSelectionViewModel, which depends on an Android Context,
 * FlightsPreferences, an AirportItemsBuilder, an AirportsService and an AirportSearchService. Each
 * get() pulls one value from each of the five providers in that order and passes them to
 * newInstance(), which calls the constructor. create() only stores the providers in a new factory.
 */
package com.welvono.sdk.flights.ui.viewmodels;

import android.content.Context;

import com.welvono.sdk.flights.ui.builders.AirportItemsBuilder;
import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import flights.api.AirportSearchService;
import flights.api.AirportsService;

public final class SearchScreenViewModelFactory implements Factory<AirportSelectionViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<FlightsPreferences> prefsProvider;

  private final Provider<AirportItemsBuilder> builderProvider;

  /**
   * Supplies the AirportsService, the fourth constructor argument.
   */
  private final Provider<AirportsService> errorHandlerProvider;

  /**
   * Supplies the AirportSearchService, the fifth and last constructor argument.
   */
  private final Provider<AirportSearchService> resourcesProvider;

  public SearchScreenViewModelFactory(Provider<Context> contextProvider,
      Provider<FlightsPreferences> prefsProvider, Provider<AirportItemsBuilder> builderProvider,
      Provider<AirportsService> errorHandlerProvider,
      Provider<AirportSearchService> resourcesProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.builderProvider = builderProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AirportSelectionViewModel get() {
    // The providers are read in constructor order, so if one throws, the later ones are never
    // called and no view model is built.
    return newInstance(contextProvider.get(), prefsProvider.get(), builderProvider.get(), errorHandlerProvider.get(), resourcesProvider.get());
  }

  public static SearchScreenViewModelFactory create(Provider<Context> contextProvider,
      Provider<FlightsPreferences> prefsProvider, Provider<AirportItemsBuilder> builderProvider,
      Provider<AirportsService> errorHandlerProvider,
      Provider<AirportSearchService> resourcesProvider) {
    return new SearchScreenViewModelFactory(contextProvider, prefsProvider, builderProvider, errorHandlerProvider, resourcesProvider);
  }

  /**
   * Arguments are matched by position, not by name: the FlightsPreferences, AirportItemsBuilder,
   * AirportsService and AirportSearchService reach the constructor in that order.
   */
  public static AirportSelectionViewModel newInstance(Context context, FlightsPreferences resources,
      AirportItemsBuilder controller, AirportsService errorHandler,
      AirportSearchService analytics) {
    return new AirportSelectionViewModel(context, resources, controller, errorHandler, analytics);
  }
}
