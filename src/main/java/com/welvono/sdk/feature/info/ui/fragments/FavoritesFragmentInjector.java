/*
 * Sets the analytics tracker field of a FavoritesFragment. injectMembers fetches one tracker from
 * the stored provider and passes it to the static injectAnalytics, which assigns the field
 * directly.
 */
package com.welvono.sdk.feature.info.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FavoritesFragmentInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<com.welvono.sdk.internal.analytics.AnalyticsTracker> analyticsProvider;

  public FavoritesFragmentInjector(
      Provider<com.welvono.sdk.internal.analytics.AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FavoritesFragment> create(
      Provider<com.welvono.sdk.internal.analytics.AnalyticsTracker> analyticsProvider) {
    return new FavoritesFragmentInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    // The provider is consulted on each injection, not once at construction.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(FavoritesFragment instance,
      com.welvono.sdk.internal.analytics.AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
