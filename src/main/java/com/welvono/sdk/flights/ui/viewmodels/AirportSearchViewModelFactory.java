/*
 * Creates TicketCardViewModel objects from seven dependencies: a Context, common and flights
 * preferences, a TicketItemsBuilder2, a TicketScheduleService, a TicketSearchService and a string
 * state flow. The factory stores one provider per dependency. get() reads all seven in constructor
 * order and passes them to newInstance, which calls the view-model constructor. Nothing is cached
 * here, so every get() returns a new view model; whether its dependencies are shared depends on
 * what each provider returns. newInstance also lets a caller build the view model straight from
 * values it already holds.
 */
package com.welvono.sdk.flights.ui.viewmodels;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.welvono.sdk.flights.ui.builders.TicketItemsBuilder2;
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;
import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferences;
import flights.api.TicketScheduleService;
import flights.api.TicketSearchService;

public final class AirportSearchViewModelFactory implements Factory<TicketCardViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CommonPreferences> commonPrefsProvider;

  /**
   * Holds the TicketItemsBuilder2, passed third to the view model.
   */
  private final Provider<TicketItemsBuilder2> airportQueryBuilderProvider;

  private final Provider<FlightsPreferences> flightsPrefsProvider;

  /**
   * Holds the TicketScheduleService, passed fifth to the view model.
   */
  private final Provider<TicketScheduleService> recentSearchesProvider;

  /**
   * Holds the TicketSearchService, passed sixth to the view model.
   */
  private final Provider<TicketSearchService> viewModelHelperProvider;

  /**
   * Holds the string flow, passed last; if the provider returns a shared flow, the view model
   * reads and writes that same instance.
   */
  private final Provider<MutableStateFlow<String>> searchQueryFlowProvider;

  /**
   * The seven provider types all differ, so putting the arguments in the wrong order fails to
   * compile.
   */
  public AirportSearchViewModelFactory(Provider<Context> contextProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<TicketItemsBuilder2> airportQueryBuilderProvider,
      Provider<FlightsPreferences> flightsPrefsProvider,
      Provider<TicketScheduleService> recentSearchesProvider,
      Provider<TicketSearchService> viewModelHelperProvider,
      Provider<MutableStateFlow<String>> searchQueryFlowProvider) {
    this.contextProvider = contextProvider;
    this.commonPrefsProvider = commonPrefsProvider;
    this.airportQueryBuilderProvider = airportQueryBuilderProvider;
    this.flightsPrefsProvider = flightsPrefsProvider;
    this.recentSearchesProvider = recentSearchesProvider;
    this.viewModelHelperProvider = viewModelHelperProvider;
    this.searchQueryFlowProvider = searchQueryFlowProvider;
  }

  @Override
  public TicketCardViewModel get() {
    // Providers are asked left to right. An exception from any of them ends the call before the
    // view model is built, so no half-made object escapes.
    return newInstance(contextProvider.get(), commonPrefsProvider.get(), airportQueryBuilderProvider.get(), flightsPrefsProvider.get(), recentSearchesProvider.get(), viewModelHelperProvider.get(), searchQueryFlowProvider.get());
  }

  public static AirportSearchViewModelFactory create(Provider<Context> contextProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<TicketItemsBuilder2> airportQueryBuilderProvider,
      Provider<FlightsPreferences> flightsPrefsProvider,
      Provider<TicketScheduleService> recentSearchesProvider,
      Provider<TicketSearchService> viewModelHelperProvider,
      Provider<MutableStateFlow<String>> searchQueryFlowProvider) {
    return new AirportSearchViewModelFactory(contextProvider, commonPrefsProvider, airportQueryBuilderProvider, flightsPrefsProvider, recentSearchesProvider, viewModelHelperProvider, searchQueryFlowProvider);
  }

  public static TicketCardViewModel newInstance(Context context, CommonPreferences commonPrefs,
      TicketItemsBuilder2 airportQueryBuilder, FlightsPreferences flightsPrefs,
      TicketScheduleService recentSearches, TicketSearchService viewModelHelper,
      MutableStateFlow<String> searchQueryFlow) {
    // Arguments pass through unchanged and unchecked; any null handling is left to the view-model
    // constructor.
    return new TicketCardViewModel(context, commonPrefs, airportQueryBuilder, flightsPrefs, recentSearches, viewModelHelper, searchQueryFlow);
  }
}
