/*
 * Creates AgentsFilterViewModel objects from a CommonPreferences and a MutableStateFlow<String>.
 * get() reads the preferences provider, then the flow provider, and passes both values to
 * newInstance, which calls the constructor, so each get() returns a new view model. create and the
 * constructor take the same two providers.
 */
package com.welvono.sdk.flights.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;

public final class PrefsFlowViewModelFactory implements Factory<AgentsFilterViewModel> {
  private final Provider<CommonPreferences> commonPrefsProvider;

  /**
   * The view model receives the flow object itself, so anything it writes to the flow reaches
   * every other holder of that instance.
   */
  private final Provider<MutableStateFlow<String>> searchQueryFlowProvider;

  public PrefsFlowViewModelFactory(Provider<CommonPreferences> commonPrefsProvider,
      Provider<MutableStateFlow<String>> searchQueryFlowProvider) {
    this.commonPrefsProvider = commonPrefsProvider;
    this.searchQueryFlowProvider = searchQueryFlowProvider;
  }

  @Override
  public AgentsFilterViewModel get() {
    // A provider that throws ends the call before the view model is built.
    return newInstance(commonPrefsProvider.get(), searchQueryFlowProvider.get());
  }

  public static PrefsFlowViewModelFactory create(Provider<CommonPreferences> commonPrefsProvider,
      Provider<MutableStateFlow<String>> searchQueryFlowProvider) {
    return new PrefsFlowViewModelFactory(commonPrefsProvider, searchQueryFlowProvider);
  }

  public static AgentsFilterViewModel newInstance(CommonPreferences commonPrefs,
      MutableStateFlow<String> searchQueryFlow) {
    return new AgentsFilterViewModel(commonPrefs, searchQueryFlow);
  }
}
