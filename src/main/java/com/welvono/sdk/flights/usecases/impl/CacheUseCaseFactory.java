/*
 * Dagger factory that builds SearchAffiliateUseCaseImpl from a Gson instance, an Android Context,
 * CommonPreferences and an AffiliateApi. Each get() reads the four providers in that order and
 * hands the values to newInstance(), which calls the constructor. create() just stores the
 * providers in a new factory.
 */
package com.welvono.sdk.flights.usecases.impl;

import android.content.Context;

import api.AffiliateApi;

import com.google.gson.Gson;
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CacheUseCaseFactory implements Factory<SearchAffiliateUseCaseImpl> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CommonPreferences> prefsProvider;

  /**
   * Supplies the AffiliateApi, which is passed last to the use case.
   */
  private final Provider<AffiliateApi> cacheRepositoryProvider;

  public CacheUseCaseFactory(Provider<Gson> gsonProvider, Provider<Context> contextProvider,
      Provider<CommonPreferences> prefsProvider,
      Provider<AffiliateApi> cacheRepositoryProvider) {
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public SearchAffiliateUseCaseImpl get() {
    // Java evaluates these arguments left to right, so if one provider throws, the later providers
    // are never asked and no use case is created.
    return newInstance(gsonProvider.get(), contextProvider.get(), prefsProvider.get(), cacheRepositoryProvider.get());
  }

  public static CacheUseCaseFactory create(Provider<Gson> gsonProvider,
      Provider<Context> contextProvider, Provider<CommonPreferences> prefsProvider,
      Provider<AffiliateApi> cacheRepositoryProvider) {
    return new CacheUseCaseFactory(gsonProvider, contextProvider, prefsProvider, cacheRepositoryProvider);
  }

  public static SearchAffiliateUseCaseImpl newInstance(Gson gson, Context context,
      CommonPreferences prefs, AffiliateApi cacheRepository) {
    return new SearchAffiliateUseCaseImpl(gson, context, prefs, cacheRepository);
  }
}
