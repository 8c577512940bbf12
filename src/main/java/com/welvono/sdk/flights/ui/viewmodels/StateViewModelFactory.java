/*
 * Dagger factory for AirportFilterViewModel, built from CommonPreferences and a MutableStateFlow
 * of String. Each get() reads both providers and passes the values to newInstance(), which calls
 * the constructor in that order.
 */
package com.welvono.sdk.flights.ui.viewmodels;

import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateViewModelFactory implements Factory<AirportFilterViewModel> {
  private final Provider<CommonPreferences> commonPrefsProvider;

  /**
   * Provides the mutable string flow handed to the view model. Whether several view models share
   * one flow depends on how this provider is bound.
   */
  private final Provider<MutableStateFlow<String>> flowProvider;

  public StateViewModelFactory(Provider<CommonPreferences> commonPrefsProvider,
      Provider<MutableStateFlow<String>> flowProvider) {
    this.commonPrefsProvider = commonPrefsProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public AirportFilterViewModel get() {
    return newInstance(commonPrefsProvider.get(), flowProvider.get());
  }

  public static StateViewModelFactory create(Provider<CommonPreferences> commonPrefsProvider,
      Provider<MutableStateFlow<String>> flowProvider) {
    return new StateViewModelFactory(commonPrefsProvider, flowProvider);
  }

  public static AirportFilterViewModel newInstance(CommonPreferences commonPrefs,
      MutableStateFlow<String> flow) {
    return new AirportFilterViewModel(commonPrefs, flow);
  }
}
