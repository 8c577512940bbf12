/*
 * Fills four fields of an existing TravelSdkInitializer from providers held since construction:
 * currency loader, country provider, common preferences and analytics tracker. injectMembers pulls
 * one value from each provider and passes it to a static setter for that field. The setters are
 * public, so a caller that already holds a value can assign a single field without the providers.
 */
package com.welvono.sdk.config;

import com.welvono.sdk.internal.analytics.AnalyticsTracker;
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;

import countries.CountryProvider;

import app.currency.CurrencyLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TravelSdkInitializer_MembersInjector implements MembersInjector<TravelSdkInitializer> {
  private final Provider<CurrencyLoader> currenciesUseCaseProvider;

  private final Provider<CountryProvider> countriesUseCaseProvider;

  private final Provider<CommonPreferences> commonPrefsProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Only stores the providers; no value is fetched here. get() is called only inside
   * injectMembers, once per field on each call.
   */
  public TravelSdkInitializer_MembersInjector(Provider<CurrencyLoader> currenciesUseCaseProvider,
      Provider<CountryProvider> countriesUseCaseProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.currenciesUseCaseProvider = currenciesUseCaseProvider;
    this.countriesUseCaseProvider = countriesUseCaseProvider;
    this.commonPrefsProvider = commonPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<TravelSdkInitializer> create(
      Provider<CurrencyLoader> currenciesUseCaseProvider,
      Provider<CountryProvider> countriesUseCaseProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new TravelSdkInitializer_MembersInjector(currenciesUseCaseProvider, countriesUseCaseProvider, commonPrefsProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(TravelSdkInitializer instance) {
    // Fields are filled in this fixed order, currencies first and analytics last. If a provider's
    // get() throws, the fields after it in this sequence stay unassigned.
    injectCurrenciesUseCase(instance, currenciesUseCaseProvider.get());
    injectCountriesUseCase(instance, countriesUseCaseProvider.get());
    injectCommonPrefs(instance, commonPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectCurrenciesUseCase(TravelSdkInitializer instance,
      CurrencyLoader currenciesUseCase) {
    instance.currenciesUseCase = currenciesUseCase;
  }

  public static void injectCountriesUseCase(TravelSdkInitializer instance,
      CountryProvider countriesUseCase) {
    instance.countriesUseCase = countriesUseCase;
  }

  public static void injectCommonPrefs(TravelSdkInitializer instance,
      CommonPreferences commonPrefs) {
    instance.commonPrefs = commonPrefs;
  }

  public static void injectAnalytics(TravelSdkInitializer instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
