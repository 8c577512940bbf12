/*
 * Fills three fields of a BuyTicketFragment: the ViewModelProvider.Factory, the AnalyticsTracker
 * and the CommonPreferences. injectMembers takes one value from each provider and hands it to the
 * matching static setter, which writes the field directly. The setters can also be called on their
 * own to set a single field without building an injector. Because the setters assign the fields
 * from this package, those fields in BuyTicketFragment cannot be private.
 */
package com.welvono.sdk.flights.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.welvono.sdk.internal.analytics.AnalyticsTracker;
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;

public final class BuyTicketFragmentInjector implements MembersInjector<BuyTicketFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<CommonPreferences> commonPrefsProvider;

  public BuyTicketFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CommonPreferences> commonPrefsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.commonPrefsProvider = commonPrefsProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<BuyTicketFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CommonPreferences> commonPrefsProvider) {
    return new BuyTicketFragmentInjector(viewModelFactoryProvider, analyticsProvider, commonPrefsProvider);
  }

  @Override
  public void injectMembers(BuyTicketFragment instance) {
    // Fields are assigned in this order. If a provider's get() throws, the fields after it stay
    // unset on the instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectCommonPrefs(instance, commonPrefsProvider.get());
  }

  public static void injectViewModelFactory(BuyTicketFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.vmFactory = viewModelFactory;
  }

  public static void injectAnalytics(BuyTicketFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectCommonPrefs(BuyTicketFragment instance, CommonPreferences commonPrefs) {
    instance.commonPrefs = commonPrefs;
  }
}
