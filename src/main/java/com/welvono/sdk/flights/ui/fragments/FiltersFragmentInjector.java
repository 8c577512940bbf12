/*
 * Injects five dependencies into a FiltersFragment: analytics, the ViewModelProvider.Factory, a
 * provider of FilterViewModel.FilterViewModelFactory, common preferences and a MutableStateFlow of
 * String. Four of these are resolved with get() during injectMembers. The FilterViewModelFactory
 * provider is stored as is, so the fragment obtains a factory only when it calls get() on that
 * provider later. Each value passes through a static setter that assigns one package-visible
 * field.
 */
package com.welvono.sdk.flights.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.welvono.sdk.flights.ui.viewmodels.FilterViewModel;
import com.welvono.sdk.internal.analytics.AnalyticsTracker;
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;
import com.welvono.sdk.internal.di.LanguageFlowQualifier;

public final class FiltersFragmentInjector implements MembersInjector<FiltersFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Unlike the other fields, this provider is handed to the fragment rather than resolved during
   * injection.
   */
  private final Provider<FilterViewModel.FilterViewModelFactory> filtersViewModelProvider;

  private final Provider<CommonPreferences> commonPrefsProvider;

  private final Provider<MutableStateFlow<String>> queryFlowProvider;

  public FiltersFragmentInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FilterViewModel.FilterViewModelFactory> filtersViewModelProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<MutableStateFlow<String>> queryFlowProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.filtersViewModelProvider = filtersViewModelProvider;
    this.commonPrefsProvider = commonPrefsProvider;
    this.queryFlowProvider = queryFlowProvider;
  }

  public static MembersInjector<FiltersFragment> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FilterViewModel.FilterViewModelFactory> filtersViewModelProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<MutableStateFlow<String>> queryFlowProvider) {
    return new FiltersFragmentInjector(analyticsProvider, viewModelFactoryProvider, filtersViewModelProvider, commonPrefsProvider, queryFlowProvider);
  }

  @Override
  public void injectMembers(FiltersFragment instance) {
    // Assignment follows this order. An exception from any get() leaves the fields after it
    // unassigned.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // There is no get() here. The fragment keeps the provider and resolves a
    // FilterViewModelFactory when it needs one, so an error from that provider appears at that
    // later call, not during injection.
    injectFiltersViewModel(instance, filtersViewModelProvider);
    injectCommonPrefs(instance, commonPrefsProvider.get());
    // The String flow is stored in the fragment's locale field.
    injectSearchQuery(instance, queryFlowProvider.get());
  }

  public static void injectAnalytics(FiltersFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(FiltersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.vmFactory = viewModelFactory;
  }

  /**
   * The parameter type is javax.inject.Provider while the injector's field is a
   * dagger.internal.Provider. The call in injectMembers compiles because the dagger type is also a
   * javax.inject.Provider.
   */
  public static void injectFiltersViewModel(FiltersFragment instance,
      javax.inject.Provider<FilterViewModel.FilterViewModelFactory> filtersViewModel) {
    instance.filterVMFactoryProvider = filtersViewModel;
  }

  public static void injectCommonPrefs(FiltersFragment instance, CommonPreferences commonPrefs) {
    instance.commonPrefs = commonPrefs;
  }

  /**
   * The LanguageFlowQualifier annotation is on this setter. It writes whatever flow it is given
   * into locale.
   */
  @LanguageFlowQualifier
  public static void injectSearchQuery(FiltersFragment instance,
      MutableStateFlow<String> searchQuery) {
    instance.locale = searchQuery;
  }
}
