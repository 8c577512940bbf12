/*
 * Fills two fields of a CountriesFragment: the analytics tracker and the view-model factory.
 * injectMembers asks each stored provider for one value and passes it to the matching static
 * setter, which assigns the field directly. The setters can also be called on their own with
 * values already in hand.
 */
package com.welvono.sdk.feature.info.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CountriesFragmentInjector implements MembersInjector<CountriesFragment> {
  private final Provider<com.welvono.sdk.internal.analytics.AnalyticsTracker> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CountriesFragmentInjector(
      Provider<com.welvono.sdk.internal.analytics.AnalyticsTracker> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CountriesFragment> create(
      Provider<com.welvono.sdk.internal.analytics.AnalyticsTracker> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CountriesFragmentInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CountriesFragment instance) {
    // The tracker is assigned before the factory; if the factory provider throws, the fragment
    // keeps only the tracker.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(CountriesFragment instance,
      com.welvono.sdk.internal.analytics.AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(CountriesFragment instance,
      ViewModelProvider.Factory vmFactory) {
    // The value is stored as given, including null.
    instance.vmFactory = vmFactory;
  }
}
