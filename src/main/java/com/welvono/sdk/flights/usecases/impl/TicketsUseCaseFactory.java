/*
 * Dagger factory that builds SearchResultsUseCaseImpl from a Gson instance, an Android Context,
 * CommonPreferences and a SearchApi. Each get() reads the four providers in that order and passes
 * the values to newInstance(), which calls the constructor. create() only stores the providers in
 * a new factory.
 */
package com.welvono.sdk.flights.usecases.impl;

import android.content.Context;

import api.SearchApi;

import com.google.gson.Gson;
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TicketsUseCaseFactory implements Factory<SearchResultsUseCaseImpl> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CommonPreferences> prefsProvider;

  /**
   * Supplies the SearchApi, the last constructor argument.
   */
  private final Provider<SearchApi> ticketsRepositoryProvider;

  public TicketsUseCaseFactory(Provider<Gson> gsonProvider, Provider<Context> contextProvider,
      Provider<CommonPreferences> prefsProvider,
      Provider<SearchApi> ticketsRepositoryProvider) {
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
  }

  @Override
  public SearchResultsUseCaseImpl get() {
    // Providers are called left to right, so if one throws, the later ones are not called and no
    // use case is built.
    return newInstance(gsonProvider.get(), contextProvider.get(), prefsProvider.get(), ticketsRepositoryProvider.get());
  }

  public static TicketsUseCaseFactory create(Provider<Gson> gsonProvider,
      Provider<Context> contextProvider, Provider<CommonPreferences> prefsProvider,
      Provider<SearchApi> ticketsRepositoryProvider) {
    return new TicketsUseCaseFactory(gsonProvider, contextProvider, prefsProvider, ticketsRepositoryProvider);
  }

  public static SearchResultsUseCaseImpl newInstance(Gson gson, Context context,
      CommonPreferences prefs, SearchApi ticketsRepository) {
    return new SearchResultsUseCaseImpl(gson, context, prefs, ticketsRepository);
  }
}
