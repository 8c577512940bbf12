/*
 * Builds a CurrenciesViewModel. get() takes a CurrencyListBuilder from the stored provider and
 * passes it to newInstance, which calls the constructor. newInstance can also be called directly
 * when a builder is already at hand.
 */
package com.welvono.sdk.feature.info.ui.viewModels;

import com.welvono.sdk.feature.info.ui.builders.CurrencyListBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BuilderViewModelFactory implements Factory<CurrenciesViewModel> {
  private final Provider<CurrencyListBuilder> builderProvider;

  public BuilderViewModelFactory(Provider<CurrencyListBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public CurrenciesViewModel get() {
    // Every call constructs a new view model.
    return newInstance(builderProvider.get());
  }

  public static BuilderViewModelFactory create(Provider<CurrencyListBuilder> builderProvider) {
    return new BuilderViewModelFactory(builderProvider);
  }

  public static CurrenciesViewModel newInstance(CurrencyListBuilder builder) {
    return new CurrenciesViewModel(builder);
  }
}
