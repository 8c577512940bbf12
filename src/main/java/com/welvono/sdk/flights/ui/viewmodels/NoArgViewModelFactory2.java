/*
 * Dagger factory for PassengersViewModel, which takes no dependencies; each get() call builds a
 * new view model.
 */
package com.welvono.sdk.flights.ui.viewmodels;

import dagger.internal.Factory;

public final class NoArgViewModelFactory2 implements Factory<PassengersViewModel> {
  @Override
  public PassengersViewModel get() {
    return newInstance();
  }

  public static NoArgViewModelFactory2 create() {
    return InstanceHolder.INSTANCE;
  }

  public static PassengersViewModel newInstance() {
    return new PassengersViewModel();
  }

  /**
   * The JVM initializes this holder once, on first use, so every create() call returns the same
   * factory.
   */
  private static final class InstanceHolder {
    static final NoArgViewModelFactory2 INSTANCE = new NoArgViewModelFactory2();
  }
}
