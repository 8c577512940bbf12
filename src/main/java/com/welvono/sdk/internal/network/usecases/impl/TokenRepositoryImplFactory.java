/*
 * Builds GetCurrenciesUseCaseImpl directly through its constructor from a CurrencyApi and a
 * MutableStateFlow of String, each fetched from a provider on every get(). No module method or
 * null check is involved.
 */
package com.welvono.sdk.internal.network.usecases.impl;

import api.service.CurrencyApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TokenRepositoryImplFactory implements Factory<GetCurrenciesUseCaseImpl> {
  private final Provider<CurrencyApi> apiProvider;

  /**
   * Passed to the constructor as the parameter named locale.
   */
  private final Provider<MutableStateFlow<String>> flowProvider;

  public TokenRepositoryImplFactory(Provider<CurrencyApi> apiProvider,
      Provider<MutableStateFlow<String>> flowProvider) {
    this.apiProvider = apiProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public GetCurrenciesUseCaseImpl get() {
    return newInstance(apiProvider.get(), flowProvider.get());
  }

  public static TokenRepositoryImplFactory create(Provider<CurrencyApi> apiProvider,
      Provider<MutableStateFlow<String>> flowProvider) {
    return new TokenRepositoryImplFactory(apiProvider, flowProvider);
  }

  /**
   * This is a constructor call, so the result is never null and a new object is made each time.
   */
  public static GetCurrenciesUseCaseImpl newInstance(CurrencyApi currenciesService,
      MutableStateFlow<String> locale) {
    return new GetCurrenciesUseCaseImpl(currenciesService, locale);
  }
}
