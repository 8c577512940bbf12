/*
 * Builds FlightResultsViewModel objects from common and flight preferences, a TicketItemBuilder
 * and a MutableStateFlow<String>. Four providers fixed at construction are each read once per
 * get(), in that order, and the values are passed to newInstance, which calls the constructor.
 * Nothing is cached, so every get() returns a distinct view model even when the providers return
 * shared dependencies. create and the constructor take the same four arguments in the same order.
 */
package com.welvono.sdk.flights.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.welvono.sdk.flights.ui.builders.TicketItemBuilder;
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;
import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferences;

public final class FlightsFlowViewModelFactory implements Factory<FlightResultsViewModel> {
  private final Provider<CommonPreferences> commonPrefsProvider;

  private final Provider<FlightsPreferences> flightPrefsProvider;

  private final Provider<TicketItemBuilder> routeBuilderProvider;

  /**
   * When this provider returns a shared flow, view models built here and every other holder of
   * that flow see the same current string.
   */
  private final Provider<MutableStateFlow<String>> searchQueryFlowProvider;

  public FlightsFlowViewModelFactory(Provider<CommonPreferences> commonPrefsProvider,
      Provider<FlightsPreferences> flightPrefsProvider,
      Provider<TicketItemBuilder> routeBuilderProvider,
      Provider<MutableStateFlow<String>> searchQueryFlowProvider) {
    this.commonPrefsProvider = commonPrefsProvider;
    this.flightPrefsProvider = flightPrefsProvider;
    this.routeBuilderProvider = routeBuilderProvider;
    this.searchQueryFlowProvider = searchQueryFlowProvider;
  }

  @Override
  public FlightResultsViewModel get() {
    // Arguments are evaluated left to right, preferences first, then the builder, then the flow; a
    // failure in any of them prevents construction.
    return newInstance(commonPrefsProvider.get(), flightPrefsProvider.get(), routeBuilderProvider.get(), searchQueryFlowProvider.get());
  }

  public static FlightsFlowViewModelFactory create(
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<FlightsPreferences> flightPrefsProvider,
      Provider<TicketItemBuilder> routeBuilderProvider,
      Provider<MutableStateFlow<String>> searchQueryFlowProvider) {
    return new FlightsFlowViewModelFactory(commonPrefsProvider, flightPrefsProvider, routeBuilderProvider, searchQueryFlowProvider);
  }

  public static FlightResultsViewModel newInstance(CommonPreferences commonPrefs,
      FlightsPreferences flightPrefs, TicketItemBuilder routeBuilder,
      MutableStateFlow<String> searchQueryFlow) {
    // Inputs pass through untouched; any checking is done by the constructor.
    return new FlightResultsViewModel(commonPrefs, flightPrefs, routeBuilder, searchQueryFlow);
  }
}
