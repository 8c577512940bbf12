/*
 * Gives a SearchAirportsFragment its analytics tracker and view-model factory. Both providers are
 * fixed at construction. injectMembers draws one value from each, tracker before factory, and
 * assigns them through the two static setters. The injector holds no fragment of its own, so one
 * instance can serve any number of fragments.
 */
package com.welvono.sdk.flights.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.welvono.sdk.internal.analytics.AnalyticsTracker;

public final class SearchAirportsFragmentMembersInjector implements MembersInjector<SearchAirportsFragment> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SearchAirportsFragmentMembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchAirportsFragment> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SearchAirportsFragmentMembersInjector(analyticsTrackerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchAirportsFragment instance) {
    // A provider that returns null passes null straight into the field.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalyticsTracker(SearchAirportsFragment instance,
      AnalyticsTracker analyticsTracker) {
    // A direct field write, with no check and no other effect.
    instance.analytics = analyticsTracker;
  }

  public static void injectViewModelFactory(SearchAirportsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Overwrites any earlier factory on the fragment.
    instance.vmFactory = viewModelFactory;
  }
}
