/*
 * Builds a CountriesViewModel from three values: an Android Context, a CountryProvider and a
 * CountryListBuilder. get() pulls one value from each stored provider and forwards them to
 * newInstance, which passes them to the constructor in that same order.
 */
package com.welvono.sdk.feature.info.ui.viewModels;

import android.content.Context;

import com.welvono.sdk.feature.info.ui.builders.CountryListBuilder;

import countries.CountryProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContextViewModelFactory implements Factory<CountriesViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CountryProvider> resourceProvider;

  private final Provider<CountryListBuilder> builderProvider;

  public ContextViewModelFactory(Provider<Context> contextProvider,
      Provider<CountryProvider> resourceProvider,
      Provider<CountryListBuilder> builderProvider) {
    this.contextProvider = contextProvider;
    this.resourceProvider = resourceProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public CountriesViewModel get() {
    // Java evaluates the arguments left to right, so the context provider is asked first, and a
    // throw in a later provider comes after the earlier ones were already called. Each call builds
    // a new view model.
    return newInstance(contextProvider.get(), resourceProvider.get(), builderProvider.get());
  }

  public static ContextViewModelFactory create(Provider<Context> contextProvider,
      Provider<CountryProvider> resourceProvider,
      Provider<CountryListBuilder> builderProvider) {
    return new ContextViewModelFactory(contextProvider, resourceProvider, builderProvider);
  }

  public static CountriesViewModel newInstance(Context context, CountryProvider resource,
      CountryListBuilder builder) {
    return new CountriesViewModel(context, resource, builder);
  }
}
