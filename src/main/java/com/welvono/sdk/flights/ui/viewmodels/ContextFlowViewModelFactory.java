/*
 * Produces a FlightFiltersViewModel2 from a Context, a CommonPreferences and a
 * MutableStateFlow<String>. Each get() reads the three stored providers in that order and passes
 * the values to newInstance, which calls the constructor, so every call returns a new view model.
 * create only wraps the constructor.
 */
package com.welvono.sdk.flights.ui.viewmodels;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;

public final class ContextFlowViewModelFactory implements Factory<FlightFiltersViewModel2> {
  private final Provider<Context> contextProvider;

  private final Provider<CommonPreferences> commonPrefsProvider;

  /**
   * If this provider returns one shared flow, every view model built here observes and updates the
   * same value.
   */
  private final Provider<MutableStateFlow<String>> searchQueryFlowProvider;

  public ContextFlowViewModelFactory(Provider<Context> contextProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<MutableStateFlow<String>> searchQueryFlowProvider) {
    this.contextProvider = contextProvider;
    this.commonPrefsProvider = commonPrefsProvider;
    this.searchQueryFlowProvider = searchQueryFlowProvider;
  }

  @Override
  public FlightFiltersViewModel2 get() {
    // Arguments are evaluated left to right, and a failing provider stops the call before
    // construction.
    return newInstance(contextProvider.get(), commonPrefsProvider.get(), searchQueryFlowProvider.get());
  }

  public static ContextFlowViewModelFactory create(Provider<Context> contextProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<MutableStateFlow<String>> searchQueryFlowProvider) {
    return new ContextFlowViewModelFactory(contextProvider, commonPrefsProvider, searchQueryFlowProvider);
  }

  public static FlightFiltersViewModel2 newInstance(Context context,
      CommonPreferences commonPrefs, MutableStateFlow<String> searchQueryFlow) {
    return new FlightFiltersViewModel2(context, commonPrefs, searchQueryFlow);
  }
}
