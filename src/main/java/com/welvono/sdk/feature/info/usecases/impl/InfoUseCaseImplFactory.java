/*
 * Builds a CountriesUseCaseImpl from three providers: an ApiService, the CommonPreferences and a
 * MutableStateFlow of String. get() pulls one value from each provider at the moment it is called
 * and passes them to newInstance. newInstance is the one place that calls the constructor, so a
 * change to the constructor's parameter order only needs to be matched there.
 */
package com.welvono.sdk.feature.info.usecases.impl;

import api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;

public final class InfoUseCaseImplFactory implements Factory<CountriesUseCaseImpl> {
  private final Provider<ApiService> repositoryProvider;

  private final Provider<CommonPreferences> commonPrefsProvider;

  private final Provider<MutableStateFlow<String>> queryFlowProvider;

  public InfoUseCaseImplFactory(Provider<ApiService> repositoryProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<MutableStateFlow<String>> queryFlowProvider) {
    this.repositoryProvider = repositoryProvider;
    this.commonPrefsProvider = commonPrefsProvider;
    this.queryFlowProvider = queryFlowProvider;
  }

  @Override
  public CountriesUseCaseImpl get() {
    // Providers are resolved here on each call rather than in the constructor, so the factory can
    // exist before its dependencies do. An exception from any provider propagates out of get() and
    // no instance is made.
    return newInstance(repositoryProvider.get(), commonPrefsProvider.get(), queryFlowProvider.get());
  }

  public static InfoUseCaseImplFactory create(Provider<ApiService> repositoryProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<MutableStateFlow<String>> queryFlowProvider) {
    return new InfoUseCaseImplFactory(repositoryProvider, commonPrefsProvider, queryFlowProvider);
  }

  public static CountriesUseCaseImpl newInstance(ApiService repository,
      CommonPreferences commonPrefs, MutableStateFlow<String> queryFlow) {
    return new CountriesUseCaseImpl(repository, commonPrefs, queryFlow);
  }
}
