/*
 * Gives a ShareDialog its AnalyticsTracker. injectMembers resolves the provider on each call and
 * assigns the result to the dialog's analytics field through the static setter. That field must be
 * visible from this package.
 */
package com.welvono.sdk.flights.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.welvono.sdk.internal.analytics.AnalyticsTracker;

public final class ShareDialogInjector implements MembersInjector<ShareDialog> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public ShareDialogInjector(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ShareDialog> create(Provider<AnalyticsTracker> analyticsProvider) {
    return new ShareDialogInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ShareDialog instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(ShareDialog instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
