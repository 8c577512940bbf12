/*
 * Injects analytics, common preferences, a MutableStateFlow of String and the
 * ViewModelProvider.Factory into a FilterTransferAirportsFragment. injectMembers reads each of the
 * four providers once per call and passes the value to a static setter that assigns one field. The
 * setters are public and static, so a single field can also be set directly on an instance. The
 * flow is stored by reference, so the fragment and any other holder of that same object see one
 * shared value.
 */
package com.welvono.sdk.flights.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.welvono.sdk.internal.analytics.AnalyticsTracker;
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;
import com.welvono.sdk.internal.di.LanguageFlowQualifier;

public final class FilterTransferAirportsFragmentInjector implements MembersInjector<FilterTransferAirportsFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<CommonPreferences> commonPrefsProvider;

  private final Provider<MutableStateFlow<String>> queryFlowProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FilterTransferAirportsFragmentInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<MutableStateFlow<String>> queryFlowProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.commonPrefsProvider = commonPrefsProvider;
    this.queryFlowProvider = queryFlowProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FilterTransferAirportsFragment> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<MutableStateFlow<String>> queryFlowProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FilterTransferAirportsFragmentInjector(analyticsProvider, commonPrefsProvider, queryFlowProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FilterTransferAirportsFragment instance) {
    // The four fields are filled in this sequence. If a provider throws, assignment stops there
    // and later fields keep their prior values.
    injectAnalytics(instance, analyticsProvider.get());
    injectCommonPrefs(instance, commonPrefsProvider.get());
    // This flow is assigned to the fragment's locale field.
    injectSearchQuery(instance, queryFlowProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(FilterTransferAirportsFragment instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectCommonPrefs(FilterTransferAirportsFragment instance,
      CommonPreferences commonPrefs) {
    instance.commonPrefs = commonPrefs;
  }

  /**
   * This setter carries the LanguageFlowQualifier annotation. It does not inspect the flow it
   * receives and simply stores it in locale, so the caller decides which flow the fragment gets.
   */
  @LanguageFlowQualifier
  public static void injectSearchQuery(FilterTransferAirportsFragment instance,
      MutableStateFlow<String> searchQuery) {
    instance.locale = searchQuery;
  }

  public static void injectViewModelFactory(FilterTransferAirportsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.vmFactory = viewModelFactory;
  }
}
