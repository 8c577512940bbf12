/*
 * Fills the two injected fields of a FlightsFavoritesFragment from providers given at
 * construction. injectMembers takes one value from each provider, the view-model factory first and
 * then the analytics tracker, and hands each to the static setter for that field. The static
 * setters write straight into the fragment, so a caller can also set one field without building an
 * injector.
 */
package com.welvono.sdk.flights.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.welvono.sdk.internal.analytics.AnalyticsTracker;

public final class FlightsFavoritesFragmentMembersInjector implements MembersInjector<FlightsFavoritesFragment> {
  /**
   * Asked once per injectMembers call; the value it returns lands in the fragment's vmFactory
   * field.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public FlightsFavoritesFragmentMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<FlightsFavoritesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new FlightsFavoritesFragmentMembersInjector(viewModelFactoryProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(FlightsFavoritesFragment instance) {
    // If a provider throws, fields set before it keep their new values and later ones are left as
    // they were.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectViewModelFactory(FlightsFavoritesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Stores the argument as given, null included, because no check happens here.
    instance.vmFactory = viewModelFactory;
  }

  public static void injectAnalyticsTracker(FlightsFavoritesFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analytics = analyticsTracker;
  }
}
