/*
 * Fills the analytics tracker and view-model factory fields of a CurrenciesFragment. injectMembers
 * pulls one value from each stored provider and hands it to the matching static setter. Each
 * setter writes its field directly, so it works with any value the caller supplies.
 */
package com.welvono.sdk.feature.info.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CurrenciesFragmentInjector implements MembersInjector<CurrenciesFragment> {
  private final Provider<com.welvono.sdk.internal.analytics.AnalyticsTracker> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CurrenciesFragmentInjector(
      Provider<com.welvono.sdk.internal.analytics.AnalyticsTracker> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CurrenciesFragment> create(
      Provider<com.welvono.sdk.internal.analytics.AnalyticsTracker> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CurrenciesFragmentInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CurrenciesFragment instance) {
    // Order matters on failure: the tracker is already set if the factory provider throws on the
    // next line.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(CurrenciesFragment instance,
      com.welvono.sdk.internal.analytics.AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(CurrenciesFragment instance,
      ViewModelProvider.Factory vmFactory) {
    // No check is made here, so a null factory is stored as is.
    instance.vmFactory = vmFactory;
  }
}
