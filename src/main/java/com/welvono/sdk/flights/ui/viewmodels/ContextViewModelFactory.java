/*
 * Creates BuyTicketViewModel objects from a Context and a UrlFetchService. get() asks both
 * providers, context first, and passes the results to newInstance, which calls the constructor, so
 * each call returns a new view model.
 */
package com.welvono.sdk.flights.ui.viewmodels;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import flights.api.UrlFetchService;

public final class ContextViewModelFactory implements Factory<BuyTicketViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UrlFetchService> helperProvider;

  public ContextViewModelFactory(Provider<Context> contextProvider,
      Provider<UrlFetchService> helperProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public BuyTicketViewModel get() {
    return newInstance(contextProvider.get(), helperProvider.get());
  }

  public static ContextViewModelFactory create(Provider<Context> contextProvider,
      Provider<UrlFetchService> helperProvider) {
    return new ContextViewModelFactory(contextProvider, helperProvider);
  }

  /**
   * Values go through unchanged, with no null check.
   */
  public static BuyTicketViewModel newInstance(Context context, UrlFetchService helper) {
    return new BuyTicketViewModel(context, helper);
  }
}
