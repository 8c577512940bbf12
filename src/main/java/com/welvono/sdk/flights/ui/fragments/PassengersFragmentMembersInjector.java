/*
 * Sets the analytics and vmFactory fields of a PassengersFragment from two providers held since
 * construction. injectMembers reads the tracker provider before the factory provider and passes
 * each result to its static setter, and create only calls the constructor. Each setter writes one
 * field directly, so a single dependency can be injected on its own.
 */
package com.welvono.sdk.flights.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.welvono.sdk.internal.analytics.AnalyticsTracker;

public final class PassengersFragmentMembersInjector implements MembersInjector<PassengersFragment> {
  /**
   * The fields follow the same order as the constructor and create parameters: tracker first, then
   * factory.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PassengersFragmentMembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PassengersFragment> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PassengersFragmentMembersInjector(analyticsTrackerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PassengersFragment instance) {
    // The provider is called afresh each time, so the fragment gets whatever instance the provider
    // returns at that moment.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalyticsTracker(PassengersFragment instance,
      AnalyticsTracker analyticsTracker) {
    // Overwrites any earlier value, so calling it twice leaves the second tracker in place.
    instance.analytics = analyticsTracker;
  }

  public static void injectViewModelFactory(PassengersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.vmFactory = viewModelFactory;
  }
}
