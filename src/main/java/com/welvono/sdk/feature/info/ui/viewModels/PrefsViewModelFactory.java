/*
 * Builds a PricePreferencesViewModel. get() fetches CommonPreferences from the stored provider and
 * hands them to newInstance, which calls the constructor.
 */
package com.welvono.sdk.feature.info.ui.viewModels;

import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PrefsViewModelFactory implements Factory<PricePreferencesViewModel> {
  private final Provider<CommonPreferences> prefsProvider;

  public PrefsViewModelFactory(Provider<CommonPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PricePreferencesViewModel get() {
    // Each call asks the provider again and returns a new PricePreferencesViewModel.
    return newInstance(prefsProvider.get());
  }

  public static PrefsViewModelFactory create(Provider<CommonPreferences> prefsProvider) {
    return new PrefsViewModelFactory(prefsProvider);
  }

  public static PricePreferencesViewModel newInstance(CommonPreferences prefs) {
    return new PricePreferencesViewModel(prefs);
  }
}
