/*
 * Supplies CurrencyApi by passing the Retrofit from its provider to
 * NetworkModule.provideCurrenciesService, and rejects a null result.
 */
package com.welvono.sdk.internal.network.di;

import api.service.CurrencyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ProvideApiFactory implements Factory<CurrencyApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ProvideApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CurrencyApi get() {
    // Fetches the Retrofit and calls the module on each get().
    return provideApi(retrofitProvider.get());
  }

  public static ProvideApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProvideApiFactory(retrofitProvider);
  }

  /**
   * Static form taking a ready Retrofit, for callers without providers.
   */
  public static CurrencyApi provideApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCurrenciesService(retrofit));
  }
}
