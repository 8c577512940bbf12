/*
 * Assigns a FlightsPreferences into the flightsPrefs field of an AlarmBroadcastReceiver. The
 * injector holds a single provider, asks it for a value on each injectMembers call, and passes
 * that value to the static setter, which writes the field directly.
 */
package com.welvono.sdk.flights.ui.utils;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferences;

public final class AlarmBroadcastReceiverMembersInjector implements MembersInjector<AlarmBroadcastReceiver> {
  private final Provider<FlightsPreferences> flightsPrefsProvider;

  public AlarmBroadcastReceiverMembersInjector(
      Provider<FlightsPreferences> flightsPrefsProvider) {
    this.flightsPrefsProvider = flightsPrefsProvider;
  }

  public static MembersInjector<AlarmBroadcastReceiver> create(
      Provider<FlightsPreferences> flightsPrefsProvider) {
    return new AlarmBroadcastReceiverMembersInjector(flightsPrefsProvider);
  }

  @Override
  public void injectMembers(AlarmBroadcastReceiver instance) {
    // The provider is read anew on every call, so injecting the same receiver twice may replace
    // the stored preferences.
    injectFlightsPrefs(instance, flightsPrefsProvider.get());
  }

  public static void injectFlightsPrefs(AlarmBroadcastReceiver instance,
      FlightsPreferences flightsPrefs) {
    // Stores the argument unchanged, null included.
    instance.flightsPrefs = flightsPrefs;
  }
}
