/*
 * Produces FlightFiltersViewModel instances that need no dependencies, through one shared factory
 * object.
 */
package com.welvono.sdk.flights.ui.viewmodels;

import dagger.internal.Factory;

public final class NoArgViewModelFactory implements Factory<FlightFiltersViewModel> {
  @Override
  public FlightFiltersViewModel get() {
    return newInstance();
  }

  public static NoArgViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlightFiltersViewModel newInstance() {
    return new FlightFiltersViewModel();
  }

  /**
   * The JVM initializes this holder once, on first access, so every create() call returns the same
   * factory, while get() still builds a new view model each time.
   */
  private static final class InstanceHolder {
    static final NoArgViewModelFactory INSTANCE = new NoArgViewModelFactory();
  }
}
