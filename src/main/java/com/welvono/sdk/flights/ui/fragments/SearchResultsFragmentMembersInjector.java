/*
 * Injects five dependencies into a SearchResultsFragment: an analytics tracker, common and flight
 * preference stores, a view-model factory, and a string state flow held in its locale field. The
 * injector keeps one provider per dependency. On each injectMembers call it reads them in a fixed
 * order and hands each value to a static setter that writes one field. The locale setter carries a
 * qualifier annotation, which ties that flow to a qualified binding rather than to any
 * MutableStateFlow<String>.
 */
package com.welvono.sdk.flights.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.welvono.sdk.internal.analytics.AnalyticsTracker;
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;
import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferences;
import com.welvono.sdk.internal.di.LanguageFlowQualifier;

public final class SearchResultsFragmentMembersInjector implements MembersInjector<SearchResultsFragment> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CommonPreferences> commonPrefsProvider;

  private final Provider<FlightsPreferences> flightPrefsProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  /**
   * Its type is only MutableStateFlow<String>, so the qualifier on injectLocale is what marks
   * which string flow this is meant to be.
   */
  private final Provider<MutableStateFlow<String>> localeProvider;

  /**
   * The five provider types all differ, so a swapped argument here or in create fails to compile
   * instead of injecting the wrong object.
   */
  public SearchResultsFragmentMembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<FlightsPreferences> flightPrefsProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<MutableStateFlow<String>> localeProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.commonPrefsProvider = commonPrefsProvider;
    this.flightPrefsProvider = flightPrefsProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.localeProvider = localeProvider;
  }

  public static MembersInjector<SearchResultsFragment> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<FlightsPreferences> flightPrefsProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<MutableStateFlow<String>> localeProvider) {
    return new SearchResultsFragmentMembersInjector(analyticsTrackerProvider, commonPrefsProvider, flightPrefsProvider, vmFactoryProvider, localeProvider);
  }

  @Override
  public void injectMembers(SearchResultsFragment instance) {
    // Providers are read in this order, tracker through locale; if one throws, the earlier fields
    // keep their new values and the later ones keep their old ones.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectCommonPrefs(instance, commonPrefsProvider.get());
    injectFlightPrefs(instance, flightPrefsProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    // The fragment receives the flow object itself, so if the provider hands the same flow to
    // others, a value written by one holder is seen by all of them.
    injectLocale(instance, localeProvider.get());
  }

  public static void injectAnalyticsTracker(SearchResultsFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analytics = analyticsTracker;
  }

  public static void injectCommonPrefs(SearchResultsFragment instance,
      CommonPreferences commonPrefs) {
    // Stores the common preferences as given, with no null check.
    instance.commonPrefs = commonPrefs;
  }

  public static void injectFlightPrefs(SearchResultsFragment instance,
      FlightsPreferences flightPrefs) {
    // Stores the flight preferences as given, with no null check.
    instance.flightPrefs = flightPrefs;
  }

  public static void injectVmFactory(SearchResultsFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  /**
   * The annotation is on the setter, so the value passed here is the one bound under
   * LanguageFlowQualifier.
   */
  @LanguageFlowQualifier
  public static void injectLocale(SearchResultsFragment instance,
      MutableStateFlow<String> locale) {
    instance.locale = locale;
  }
}
