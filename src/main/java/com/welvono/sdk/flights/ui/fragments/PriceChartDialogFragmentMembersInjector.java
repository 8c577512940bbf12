/*
 * Injects the analytics tracker and view-model factory into a PriceChartDialogFragment. The
 * injector keeps the two providers it was built with. Each injectMembers call asks both providers
 * for a value, tracker first, and passes the results to static setters that assign the fragment's
 * analytics and vmFactory fields. Because the setters write those fields directly, the fields must
 * be reachable from this package.
 */
package com.welvono.sdk.flights.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.welvono.sdk.internal.analytics.AnalyticsTracker;

public final class PriceChartDialogFragmentMembersInjector implements MembersInjector<PriceChartDialogFragment> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PriceChartDialogFragmentMembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PriceChartDialogFragment> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Takes its arguments in the same tracker-then-factory order as the constructor; swapping them
    // would not compile because the two provider types differ.
    return new PriceChartDialogFragmentMembersInjector(analyticsTrackerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PriceChartDialogFragment instance) {
    // Nothing is cached here, so a second call asks both providers again.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalyticsTracker(PriceChartDialogFragment instance,
      AnalyticsTracker analyticsTracker) {
    // Replaces whatever tracker the fragment held before.
    instance.analytics = analyticsTracker;
  }

  public static void injectViewModelFactory(PriceChartDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.vmFactory = viewModelFactory;
  }
}
