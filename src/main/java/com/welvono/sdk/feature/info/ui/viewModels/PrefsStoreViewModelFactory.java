/*
 * Builds a RegionViewModel. get() fetches CommonPreferences from the stored provider and passes
 * them to newInstance, which calls the constructor.
 */
package com.welvono.sdk.feature.info.ui.viewModels;

import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PrefsStoreViewModelFactory implements Factory<RegionViewModel> {
  private final Provider<CommonPreferences> prefsProvider;

  public PrefsStoreViewModelFactory(Provider<CommonPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RegionViewModel get() {
    // The provider is consulted on each call, and each call returns a new RegionViewModel.
    return newInstance(prefsProvider.get());
  }

  public static PrefsStoreViewModelFactory create(Provider<CommonPreferences> prefsProvider) {
    return new PrefsStoreViewModelFactory(prefsProvider);
  }

  public static RegionViewModel newInstance(CommonPreferences prefs) {
    return new RegionViewModel(prefs);
  }
}
