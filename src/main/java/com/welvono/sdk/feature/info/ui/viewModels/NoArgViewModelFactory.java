/*
 * Supplies InfoViewModel instances, which take no dependencies, through one shared factory object.
 */
package com.welvono.sdk.feature.info.ui.viewModels;

import dagger.internal.Factory;

public final class NoArgViewModelFactory implements Factory<InfoViewModel> {
  @Override
  public InfoViewModel get() {
    return newInstance();
  }

  public static NoArgViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InfoViewModel newInstance() {
    return new InfoViewModel();
  }

  /**
   * The JVM initializes this holder class only on first access, so the shared factory is created
   * lazily and once.
   */
  private static final class InstanceHolder {
    static final NoArgViewModelFactory INSTANCE = new NoArgViewModelFactory();
  }
}
