/*
 * Builds AirportFiltersViewModel instances from a Context, a CommonPreferences and a
 * MutableStateFlow<String>, each taken from a provider given at construction. get() reads the
 * providers in that order and passes the values to newInstance, which makes a new view model on
 * every call. newInstance also serves callers that already hold the three values.
 */
package com.welvono.sdk.flights.ui.viewmodels;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;

public final class ContextPrefsFlowViewModelFactory implements Factory<AirportFiltersViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CommonPreferences> commonPrefsProvider;

  /**
   * Only the MutableStateFlow<String> type identifies this input; which flow arrives is decided by
   * whoever supplies the provider.
   */
  private final Provider<MutableStateFlow<String>> searchQueryFlowProvider;

  public ContextPrefsFlowViewModelFactory(Provider<Context> contextProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<MutableStateFlow<String>> searchQueryFlowProvider) {
    this.contextProvider = contextProvider;
    this.commonPrefsProvider = commonPrefsProvider;
    this.searchQueryFlowProvider = searchQueryFlowProvider;
  }

  @Override
  public AirportFiltersViewModel get() {
    // Nothing is cached, so two get() calls give two view models, each built from whatever the
    // providers return at that time.
    return newInstance(contextProvider.get(), commonPrefsProvider.get(), searchQueryFlowProvider.get());
  }

  public static ContextPrefsFlowViewModelFactory create(Provider<Context> contextProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<MutableStateFlow<String>> searchQueryFlowProvider) {
    return new ContextPrefsFlowViewModelFactory(contextProvider, commonPrefsProvider, searchQueryFlowProvider);
  }

  public static AirportFiltersViewModel newInstance(Context context,
      CommonPreferences commonPrefs, MutableStateFlow<String> searchQueryFlow) {
    return new AirportFiltersViewModel(context, commonPrefs, searchQueryFlow);
  }
}
