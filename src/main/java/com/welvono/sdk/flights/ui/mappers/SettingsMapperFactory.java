/*
 * Builds a FlightFilterMapper from a CommonPreferences taken from a provider. get() reads the
 * provider and passes the value to newInstance, which calls the mapper's constructor, so each
 * get() returns a new mapper.
 */
package com.welvono.sdk.flights.ui.mappers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;

public final class SettingsMapperFactory implements Factory<FlightFilterMapper> {
  private final Provider<CommonPreferences> informerProvider;

  public SettingsMapperFactory(Provider<CommonPreferences> informerProvider) {
    this.informerProvider = informerProvider;
  }

  @Override
  public FlightFilterMapper get() {
    return newInstance(informerProvider.get());
  }

  public static SettingsMapperFactory create(Provider<CommonPreferences> informerProvider) {
    return new SettingsMapperFactory(informerProvider);
  }

  /**
   * Can be called without a factory when the preferences object is already at hand.
   */
  public static FlightFilterMapper newInstance(CommonPreferences informer) {
    return new FlightFilterMapper(informer);
  }
}
