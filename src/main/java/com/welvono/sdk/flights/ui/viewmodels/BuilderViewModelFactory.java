/*
 * Builds FlightFavoritesViewModel objects for Dagger from three providers: an AnalyticsTracker, a
 * FavoriteFlightsRepository and a TicketItemsBuilder. The graph gets a factory through create().
 * Each get() call then pulls one value from every provider and hands them to newInstance(), which
 * calls the view model constructor in that same order.
 */
package com.welvono.sdk.flights.ui.viewmodels;

import com.welvono.sdk.flights.ui.builders.TicketItemsBuilder;
import com.welvono.sdk.internal.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

import favorites2.FavoriteFlightsRepository;

public final class BuilderViewModelFactory implements Factory<FlightFavoritesViewModel> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Supplies the FavoriteFlightsRepository, which newInstance() receives as favoritesManager.
   */
  private final Provider<FavoriteFlightsRepository> navigationProvider;

  private final Provider<TicketItemsBuilder> builderProvider;

  public BuilderViewModelFactory(Provider<AnalyticsTracker> analyticsProvider,
      Provider<FavoriteFlightsRepository> navigationProvider,
      Provider<TicketItemsBuilder> builderProvider) {
    this.analyticsProvider = analyticsProvider;
    this.navigationProvider = navigationProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public FlightFavoritesViewModel get() {
    return newInstance(analyticsProvider.get(), navigationProvider.get(), builderProvider.get());
  }

  public static BuilderViewModelFactory create(Provider<AnalyticsTracker> analyticsProvider,
      Provider<FavoriteFlightsRepository> navigationProvider,
      Provider<TicketItemsBuilder> builderProvider) {
    return new BuilderViewModelFactory(analyticsProvider, navigationProvider, builderProvider);
  }

  /**
   * Takes dependencies that are already resolved and skips the providers; the argument order is
   * the constructor's order.
   */
  public static FlightFavoritesViewModel newInstance(AnalyticsTracker analytics,
      FavoriteFlightsRepository favoritesManager, TicketItemsBuilder builderProvider) {
    return new FlightFavoritesViewModel(analytics, favoritesManager, builderProvider);
  }
}
