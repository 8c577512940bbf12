/*
 * Sets the AnalyticsTracker and ViewModelProvider.Factory fields of a SearchTicketsFragment.
 * injectMembers takes a value from each provider when it runs and assigns it through a static
 * setter. The setters can be invoked on their own to set just one of the two fields. The target
 * fields must be accessible from this package.
 */
package com.welvono.sdk.flights.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.welvono.sdk.internal.analytics.AnalyticsTracker;

public final class SearchTicketsFragmentInjector implements MembersInjector<SearchTicketsFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SearchTicketsFragmentInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchTicketsFragment> create(
      Provider<AnalyticsTracker> analyticsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SearchTicketsFragmentInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchTicketsFragment instance) {
    // Analytics is assigned first. If its provider throws, the view model factory is never set.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(SearchTicketsFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(SearchTicketsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.vmFactory = viewModelFactory;
  }
}
