/*
 * Injects analytics, CommonPreferences, FlightsPreferences and the ViewModelProvider.Factory into
 * a TicketCardFragment. Each injectMembers call resolves the four providers in that order and
 * passes each value to a static setter that assigns one field. The setters write the fields
 * directly from this package, so those fields cannot be private in the fragment. Because the
 * setters are public and static, a single dependency can also be set on an existing instance
 * without an injector.
 */
package com.welvono.sdk.flights.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.welvono.sdk.internal.analytics.AnalyticsTracker;
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;
import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferences;

public final class TicketCardFragmentInjector implements MembersInjector<TicketCardFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<CommonPreferences> commonPrefsProvider;

  private final Provider<FlightsPreferences> flightsPrefsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TicketCardFragmentInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<FlightsPreferences> flightsPrefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.commonPrefsProvider = commonPrefsProvider;
    this.flightsPrefsProvider = flightsPrefsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TicketCardFragment> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<FlightsPreferences> flightsPrefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TicketCardFragmentInjector(analyticsProvider, commonPrefsProvider, flightsPrefsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TicketCardFragment instance) {
    // Fields are set in this sequence. If any get() throws, the remaining fields are not assigned
    // on this instance.
    injectAnalytics(instance, analyticsProvider.get());
    injectCommonPrefs(instance, commonPrefsProvider.get());
    // The flights preferences go into the fragment's flightPrefs field, next to the common
    // preferences set just above.
    injectFlightsPrefs(instance, flightsPrefsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(TicketCardFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectCommonPrefs(TicketCardFragment instance, CommonPreferences commonPrefs) {
    instance.commonPrefs = commonPrefs;
  }

  /**
   * Writes to flightPrefs, not a field matching the parameter name, so the fragment reads these
   * preferences under flightPrefs.
   */
  public static void injectFlightsPrefs(TicketCardFragment instance,
      FlightsPreferences flightsPrefs) {
    instance.flightPrefs = flightsPrefs;
  }

  public static void injectViewModelFactory(TicketCardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.vmFactory = viewModelFactory;
  }
}
