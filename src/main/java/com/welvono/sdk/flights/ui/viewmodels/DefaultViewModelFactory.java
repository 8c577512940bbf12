/*
 * Dagger factory for SortViewModel, which takes no dependencies; each get() call builds a new view
 * model.
 */
package com.welvono.sdk.flights.ui.viewmodels;

import dagger.internal.Factory;

public final class DefaultViewModelFactory implements Factory<SortViewModel> {
  @Override
  public SortViewModel get() {
    return newInstance();
  }

  public static DefaultViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SortViewModel newInstance() {
    return new SortViewModel();
  }

  /**
   * The JVM initializes this holder once, on first use, so every create() call returns the same
   * factory.
   */
  private static final class InstanceHolder {
    static final DefaultViewModelFactory INSTANCE = new DefaultViewModelFactory();
  }
}
