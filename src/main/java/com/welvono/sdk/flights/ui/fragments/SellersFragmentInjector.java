/*
 * Fills a SellersFragment with analytics, the ViewModelProvider.Factory, CommonPreferences and
 * FlightsPreferences. injectMembers resolves each provider once per call and passes the value to a
 * static setter that writes a single package-visible field. Both preference types are injected
 * here, so the fragment can use common and flight-specific settings side by side. The setters are
 * public, so one field can be set without the other three.
 */
package com.welvono.sdk.flights.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.welvono.sdk.internal.analytics.AnalyticsTracker;
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;
import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferences;

public final class SellersFragmentInjector implements MembersInjector<SellersFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPreferences> commonPrefsProvider;

  private final Provider<FlightsPreferences> flightsPrefsProvider;

  public SellersFragmentInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<FlightsPreferences> flightsPrefsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPrefsProvider = commonPrefsProvider;
    this.flightsPrefsProvider = flightsPrefsProvider;
  }

  public static MembersInjector<SellersFragment> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<FlightsPreferences> flightsPrefsProvider) {
    return new SellersFragmentInjector(analyticsProvider, viewModelFactoryProvider, commonPrefsProvider, flightsPrefsProvider);
  }

  @Override
  public void injectMembers(SellersFragment instance) {
    // The four assignments run in this order. A provider that throws leaves the later fields
    // unset.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCommonPrefs(instance, commonPrefsProvider.get());
    // The FlightsPreferences value is stored in the fragment field named flightPrefs.
    injectFlightsPrefs(instance, flightsPrefsProvider.get());
  }

  public static void injectAnalytics(SellersFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(SellersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.vmFactory = viewModelFactory;
  }

  public static void injectCommonPrefs(SellersFragment instance, CommonPreferences commonPrefs) {
    instance.commonPrefs = commonPrefs;
  }

  /**
   * Assigns to flightPrefs, which differs by one letter from the parameter name. Code in the
   * fragment reads it under that name.
   */
  public static void injectFlightsPrefs(SellersFragment instance, FlightsPreferences flightsPrefs) {
    instance.flightPrefs = flightsPrefs;
  }
}
