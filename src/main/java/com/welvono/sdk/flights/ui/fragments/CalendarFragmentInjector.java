/*
 * Sets the AnalyticsTracker and ViewModelProvider.Factory fields of a CalendarFragment.
 * injectMembers reads each provider once per call and passes the result to a static setter that
 * assigns the field. One injector can therefore fill many fragment instances, each getting what
 * its providers return at that moment. The assigned fields must be visible to this package.
 */
package com.welvono.sdk.flights.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.welvono.sdk.internal.analytics.AnalyticsTracker;

public final class CalendarFragmentInjector implements MembersInjector<CalendarFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CalendarFragmentInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CalendarFragment> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CalendarFragmentInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CalendarFragment instance) {
    // Analytics is set before the view model factory. An exception from either provider stops the
    // sequence, leaving later fields unassigned.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(CalendarFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(CalendarFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.vmFactory = viewModelFactory;
  }
}
