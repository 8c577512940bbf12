/*
 * Supplies a FilterAirportsFragment with four values: the AnalyticsTracker, CommonPreferences, a
 * MutableStateFlow of String and the ViewModelProvider.Factory. injectMembers resolves them from
 * the stored providers in declaration order and assigns each through its own static setter.
 * Because assignment happens from this package, the target fields must be package-visible. The
 * fragment holds the flow object itself, so its reads and writes go to the same holder the
 * provider returned.
 */
package com.welvono.sdk.flights.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.welvono.sdk.internal.analytics.AnalyticsTracker;
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;
import com.welvono.sdk.internal.di.LanguageFlowQualifier;

public final class FilterAirportsFragmentInjector implements MembersInjector<FilterAirportsFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<CommonPreferences> commonPrefsProvider;

  private final Provider<MutableStateFlow<String>> queryFlowProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FilterAirportsFragmentInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<MutableStateFlow<String>> queryFlowProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.commonPrefsProvider = commonPrefsProvider;
    this.queryFlowProvider = queryFlowProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FilterAirportsFragment> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<MutableStateFlow<String>> queryFlowProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FilterAirportsFragmentInjector(analyticsProvider, commonPrefsProvider, queryFlowProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FilterAirportsFragment instance) {
    // Order of assignment is analytics, preferences, flow, then view model factory. An exception
    // partway through leaves the remaining fields unset.
    injectAnalytics(instance, analyticsProvider.get());
    injectCommonPrefs(instance, commonPrefsProvider.get());
    // The value from queryFlowProvider is written to the fragment's locale field.
    injectSearchQuery(instance, queryFlowProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(FilterAirportsFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectCommonPrefs(FilterAirportsFragment instance,
      CommonPreferences commonPrefs) {
    instance.commonPrefs = commonPrefs;
  }

  /**
   * The LanguageFlowQualifier marks this setter. It writes the given flow into locale as is, so a
   * direct caller is responsible for passing the flow that belongs there.
   */
  @LanguageFlowQualifier
  public static void injectSearchQuery(FilterAirportsFragment instance,
      MutableStateFlow<String> searchQuery) {
    instance.locale = searchQuery;
  }

  public static void injectViewModelFactory(FilterAirportsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.vmFactory = viewModelFactory;
  }
}
