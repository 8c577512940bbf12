/*
 * Dagger factory for BuyTicketLinkUseCaseImpl, which needs an Android Context, CommonPreferences
 * and a BuyTicketLinkApi. Each get() reads the three providers in that order and passes the values
 * to newInstance(), which calls the constructor. create() just stores the providers in a new
 * factory.
 */
package com.welvono.sdk.flights.usecases.impl;

import android.content.Context;

import api.BuyTicketLinkApi;

import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PrefsUseCaseFactory implements Factory<BuyTicketLinkUseCaseImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CommonPreferences> prefsProvider;

  /**
   * Supplies the BuyTicketLinkApi, which is passed last to the use case.
   */
  private final Provider<BuyTicketLinkApi> prefsRepositoryProvider;

  public PrefsUseCaseFactory(Provider<Context> contextProvider,
      Provider<CommonPreferences> prefsProvider,
      Provider<BuyTicketLinkApi> prefsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
  }

  @Override
  public BuyTicketLinkUseCaseImpl get() {
    // Arguments are evaluated left to right, so a failing provider stops the later ones from being
    // called and no use case is built.
    return newInstance(contextProvider.get(), prefsProvider.get(), prefsRepositoryProvider.get());
  }

  public static PrefsUseCaseFactory create(Provider<Context> contextProvider,
      Provider<CommonPreferences> prefsProvider,
      Provider<BuyTicketLinkApi> prefsRepositoryProvider) {
    return new PrefsUseCaseFactory(contextProvider, prefsProvider, prefsRepositoryProvider);
  }

  public static BuyTicketLinkUseCaseImpl newInstance(Context context, CommonPreferences prefs,
      BuyTicketLinkApi prefsRepository) {
    return new BuyTicketLinkUseCaseImpl(context, prefs, prefsRepository);
  }
}
