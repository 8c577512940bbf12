/*
 * Wires a FilterAirlinesFragment with analytics, common preferences, a MutableStateFlow of String
 * and the ViewModelProvider.Factory. Each injectMembers call asks every provider for a value once
 * and stores it through a static setter, one field per setter, in that order. The setters can be
 * used alone to set a single field. The flow is passed by reference, so the fragment works on the
 * same mutable holder the provider gave, not a snapshot of its current string.
 */
package com.welvono.sdk.flights.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.welvono.sdk.internal.analytics.AnalyticsTracker;
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;
import com.welvono.sdk.internal.di.LanguageFlowQualifier;

public final class FilterAirlinesFragmentInjector implements MembersInjector<FilterAirlinesFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<CommonPreferences> commonPrefsProvider;

  private final Provider<MutableStateFlow<String>> queryFlowProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FilterAirlinesFragmentInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<MutableStateFlow<String>> queryFlowProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.commonPrefsProvider = commonPrefsProvider;
    this.queryFlowProvider = queryFlowProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FilterAirlinesFragment> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<MutableStateFlow<String>> queryFlowProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FilterAirlinesFragmentInjector(analyticsProvider, commonPrefsProvider, queryFlowProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FilterAirlinesFragment instance) {
    // If any get() here throws, the fields set by later lines stay as they were before injection.
    injectAnalytics(instance, analyticsProvider.get());
    injectCommonPrefs(instance, commonPrefsProvider.get());
    // The String flow ends up in the fragment's locale field via injectSearchQuery.
    injectSearchQuery(instance, queryFlowProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(FilterAirlinesFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectCommonPrefs(FilterAirlinesFragment instance,
      CommonPreferences commonPrefs) {
    instance.commonPrefs = commonPrefs;
  }

  /**
   * The LanguageFlowQualifier is carried on this setter. The method itself assigns any flow it is
   * handed to locale without checking it, so callers outside injectMembers must pass the intended
   * flow.
   */
  @LanguageFlowQualifier
  public static void injectSearchQuery(FilterAirlinesFragment instance,
      MutableStateFlow<String> searchQuery) {
    instance.locale = searchQuery;
  }

  public static void injectViewModelFactory(FilterAirlinesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.vmFactory = viewModelFactory;
  }
}
