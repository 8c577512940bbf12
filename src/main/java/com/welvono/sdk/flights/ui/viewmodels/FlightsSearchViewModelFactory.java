/*
 * Builds FlightSearchViewModel instances from nine dependencies: a Context, an analytics tracker,
 * common and flights preferences, a SearchAffiliateRequestBuilder, a SearchAffiliateService, a
 * TicketSearchService, a FavoriteFlightsRepository and a FlightBuilderF. One provider per
 * dependency is stored at construction. get() reads all nine in constructor order and passes them
 * to newInstance, which calls the view-model constructor. Each get() therefore makes a new view
 * model, while whether its inputs are shared is decided by the providers. newInstance can also be
 * called directly with ready values.
 */
package com.welvono.sdk.flights.ui.viewmodels;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.welvono.sdk.flights.ui.builders.FlightBuilderF;
import com.welvono.sdk.flights.ui.builders.SearchAffiliateRequestBuilder;
import com.welvono.sdk.internal.analytics.AnalyticsTracker;
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;
import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferences;
import favorites2.FavoriteFlightsRepository;
import flights.api.SearchAffiliateService;
import flights.api.TicketSearchService;

public final class FlightsSearchViewModelFactory implements Factory<FlightSearchViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CommonPreferences> commonPrefsProvider;

  /**
   * Holds the SearchAffiliateRequestBuilder, the fourth constructor argument.
   */
  private final Provider<SearchAffiliateRequestBuilder> searchParamsBuilderProvider;

  /**
   * Holds the SearchAffiliateService, the fifth constructor argument.
   */
  private final Provider<SearchAffiliateService> dateFormatterProvider;

  /**
   * Holds the TicketSearchService, the sixth constructor argument.
   */
  private final Provider<TicketSearchService> airportProvider;

  /**
   * Holds the FavoriteFlightsRepository, the seventh constructor argument.
   */
  private final Provider<FavoriteFlightsRepository> routeRepositoryProvider;

  /**
   * Holds the FlightBuilderF, the eighth constructor argument.
   */
  private final Provider<FlightBuilderF> filterBuilderProvider;

  private final Provider<FlightsPreferences> flightsPrefsProvider;

  /**
   * Every provider type is distinct, so a swapped argument causes a compile error rather than a
   * silent mix-up. CommonPreferences comes third and FlightsPreferences ninth, and create and
   * newInstance use the same layout.
   */
  public FlightsSearchViewModelFactory(Provider<Context> contextProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<SearchAffiliateRequestBuilder> searchParamsBuilderProvider,
      Provider<SearchAffiliateService> dateFormatterProvider,
      Provider<TicketSearchService> airportProvider,
      Provider<FavoriteFlightsRepository> routeRepositoryProvider,
      Provider<FlightBuilderF> filterBuilderProvider,
      Provider<FlightsPreferences> flightsPrefsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.commonPrefsProvider = commonPrefsProvider;
    this.searchParamsBuilderProvider = searchParamsBuilderProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.airportProvider = airportProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.filterBuilderProvider = filterBuilderProvider;
    this.flightsPrefsProvider = flightsPrefsProvider;
  }

  @Override
  public FlightSearchViewModel get() {
    // The nine get() calls run left to right, from the Context to the preferences. If, for
    // example, the fifth throws, the first four values are dropped and no view model is created.
    return newInstance(contextProvider.get(), analyticsTrackerProvider.get(), commonPrefsProvider.get(), searchParamsBuilderProvider.get(), dateFormatterProvider.get(), airportProvider.get(), routeRepositoryProvider.get(), filterBuilderProvider.get(), flightsPrefsProvider.get());
  }

  public static FlightsSearchViewModelFactory create(Provider<Context> contextProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CommonPreferences> commonPrefsProvider,
      Provider<SearchAffiliateRequestBuilder> searchParamsBuilderProvider,
      Provider<SearchAffiliateService> dateFormatterProvider,
      Provider<TicketSearchService> airportProvider,
      Provider<FavoriteFlightsRepository> routeRepositoryProvider,
      Provider<FlightBuilderF> filterBuilderProvider,
      Provider<FlightsPreferences> flightsPrefsProvider) {
    return new FlightsSearchViewModelFactory(contextProvider, analyticsTrackerProvider, commonPrefsProvider, searchParamsBuilderProvider, dateFormatterProvider, airportProvider, routeRepositoryProvider, filterBuilderProvider, flightsPrefsProvider);
  }

  public static FlightSearchViewModel newInstance(Context context,
      AnalyticsTracker analyticsTracker, CommonPreferences commonPrefs,
      SearchAffiliateRequestBuilder searchParamsBuilder, SearchAffiliateService dateFormatter,
      TicketSearchService airportProvider, FavoriteFlightsRepository routeRepository,
      FlightBuilderF filterBuilder, FlightsPreferences flightsPrefs) {
    // The parameter named airportProvider holds a plain TicketSearchService value, not a provider,
    // and is passed sixth.
    return new FlightSearchViewModel(context, analyticsTracker, commonPrefs, searchParamsBuilder, dateFormatter, airportProvider, routeRepository, filterBuilder, flightsPrefs);
  }
}
