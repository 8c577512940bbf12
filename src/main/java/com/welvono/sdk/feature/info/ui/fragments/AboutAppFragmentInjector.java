/*
 * Sets the analytics tracker field of an AboutAppFragment. injectMembers takes one tracker from
 * the stored provider and hands it to the static injectAnalytics, which writes the fragment's
 * field directly.
 */
package com.welvono.sdk.feature.info.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AboutAppFragmentInjector implements MembersInjector<AboutAppFragment> {
  private final Provider<com.welvono.sdk.internal.analytics.AnalyticsTracker> analyticsProvider;

  public AboutAppFragmentInjector(
      Provider<com.welvono.sdk.internal.analytics.AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AboutAppFragment> create(
      Provider<com.welvono.sdk.internal.analytics.AnalyticsTracker> analyticsProvider) {
    return new AboutAppFragmentInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(AboutAppFragment instance) {
    // The provider is asked on every call, so each injection receives whatever tracker it returns
    // at that moment.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(AboutAppFragment instance,
      com.welvono.sdk.internal.analytics.AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
