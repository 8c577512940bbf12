/*
 * Fills the analytics tracker and view-model factory fields of an InfoFragment. injectMembers
 * requests one value from each stored provider and forwards it to the matching static setter,
 * which assigns the fragment's field directly. The setters are usable alone when the values
 * already exist.
 */
package com.welvono.sdk.feature.info.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InfoFragmentInjector implements MembersInjector<InfoFragment> {
  private final Provider<com.welvono.sdk.internal.analytics.AnalyticsTracker> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InfoFragmentInjector(
      Provider<com.welvono.sdk.internal.analytics.AnalyticsTracker> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InfoFragment> create(
      Provider<com.welvono.sdk.internal.analytics.AnalyticsTracker> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InfoFragmentInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InfoFragment instance) {
    // The tracker is written first; if the factory provider then throws, only the tracker has been
    // assigned.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(InfoFragment instance,
      com.welvono.sdk.internal.analytics.AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(InfoFragment instance,
      ViewModelProvider.Factory vmFactory) {
    // Whatever is passed, null included, ends up in the field unchanged.
    instance.vmFactory = vmFactory;
  }
}
