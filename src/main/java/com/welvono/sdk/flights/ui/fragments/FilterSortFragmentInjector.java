/*
 * Gives a FilterSortFragment its ViewModelProvider.Factory, the only dependency it takes here.
 * injectMembers asks the provider for a factory on each call and writes it to the fragment's
 * vmFactory field through the static setter. That setter needs vmFactory to be visible from this
 * package.
 */
package com.welvono.sdk.flights.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FilterSortFragmentInjector implements MembersInjector<FilterSortFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FilterSortFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FilterSortFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FilterSortFragmentInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FilterSortFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FilterSortFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.vmFactory = viewModelFactory;
  }
}
