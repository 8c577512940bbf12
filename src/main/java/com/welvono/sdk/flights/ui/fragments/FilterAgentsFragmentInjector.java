/*
 * Populates a FilterAgentsFragment with four dependencies: analytics, common preferences, a
 * MutableStateFlow of String and the ViewModelProvider.Factory. injectMembers resolves the
 * providers in that order and routes each value through a static setter that writes one
 * package-visible field. The fragment receives a reference to the flow object itself, not a copy
 * of its string, so it reads and updates the same holder the provider returned.
 */
package com.welvono.sdk.flights.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.welvono.sdk.internal.analytics.AnalyticsTracker;
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;
import com.welvono.sdk.internal.di.LanguageFlowQualifier;

public final class FilterAgentsFragmentInjector implements MembersInjector<FilterAgentsFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<CommonPreferences> commonPrefsProvider;

  private final Provider<MutableStateFlow<String>> queryFlowProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FilterAgentsFragmentInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<MutableStateFlow<String>> queryFlowProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.commonPrefsProvider = commonPrefsProvider;
    this.queryFlowProvider = queryFlowProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FilterAgentsFragment> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<MutableStateFlow<String>> queryFlowProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FilterAgentsFragmentInjector(analyticsProvider, commonPrefsProvider, queryFlowProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FilterAgentsFragment instance) {
    // Runs the four setters in a fixed order. A provider that throws leaves every field after it
    // unassigned on this instance.
    injectAnalytics(instance, analyticsProvider.get());
    injectCommonPrefs(instance, commonPrefsProvider.get());
    // The flow from queryFlowProvider is stored in the fragment's locale field.
    injectSearchQuery(instance, queryFlowProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(FilterAgentsFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectCommonPrefs(FilterAgentsFragment instance,
      CommonPreferences commonPrefs) {
    instance.commonPrefs = commonPrefs;
  }

  /**
   * The LanguageFlowQualifier annotation sits on this setter. The value written is whatever
   * MutableStateFlow the caller passes, so a direct caller must supply the flow meant for locale.
   */
  @LanguageFlowQualifier
  public static void injectSearchQuery(FilterAgentsFragment instance,
      MutableStateFlow<String> searchQuery) {
    instance.locale = searchQuery;
  }

  public static void injectViewModelFactory(FilterAgentsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.vmFactory = viewModelFactory;
  }
}
