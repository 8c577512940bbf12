/*
 * Fills the analytics tracker and view-model factory fields of a PriceDisplayFragment.
 * injectMembers asks each stored provider for one value and passes it to the matching static
 * setter, which writes the fragment's field directly. Callers can use the setters alone with
 * values they already hold.
 */
package com.welvono.sdk.feature.info.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PriceDisplayFragmentInjector implements MembersInjector<PriceDisplayFragment> {
  private final Provider<com.welvono.sdk.internal.analytics.AnalyticsTracker> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PriceDisplayFragmentInjector(
      Provider<com.welvono.sdk.internal.analytics.AnalyticsTracker> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PriceDisplayFragment> create(
      Provider<com.welvono.sdk.internal.analytics.AnalyticsTracker> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PriceDisplayFragmentInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PriceDisplayFragment instance) {
    // The tracker is assigned first, so a throwing factory provider leaves the fragment with only
    // the tracker set.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(PriceDisplayFragment instance,
      com.welvono.sdk.internal.analytics.AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(PriceDisplayFragment instance,
      ViewModelProvider.Factory vmFactory) {
    // The factory is stored without any check, so null passes through.
    instance.vmFactory = vmFactory;
  }
}
