/*
 * Fills the analytics tracker and view-model factory fields of a RegionSettingsFragment.
 * injectMembers pulls one value from each stored provider and hands it to the matching static
 * setter, which assigns the field directly. The static setters also work alone when the caller
 * already has both values.
 */
package com.welvono.sdk.feature.info.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RegionSettingsFragmentInjector implements MembersInjector<RegionSettingsFragment> {
  private final Provider<com.welvono.sdk.internal.analytics.AnalyticsTracker> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RegionSettingsFragmentInjector(
      Provider<com.welvono.sdk.internal.analytics.AnalyticsTracker> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RegionSettingsFragment> create(
      Provider<com.welvono.sdk.internal.analytics.AnalyticsTracker> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RegionSettingsFragmentInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RegionSettingsFragment instance) {
    // The tracker goes in before the factory; if the factory provider throws, the fragment ends up
    // with the tracker only.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(RegionSettingsFragment instance,
      com.welvono.sdk.internal.analytics.AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(RegionSettingsFragment instance,
      ViewModelProvider.Factory vmFactory) {
    // The value is written as received, with no null check.
    instance.vmFactory = vmFactory;
  }
}
