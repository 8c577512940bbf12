/*
 * Produces a ViewModelProvider.Factory from a map of ViewModel classes to javax.inject providers,
 * obtained from mapProvider and handed to SupportModule.Companion.provideViewModelFactory.
 * Preconditions.checkNotNullFromProvides throws if that returns null.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
  /**
   * The outer provider is the dagger.internal type, while the map's values are
   * javax.inject.Provider instances, not ViewModels, so the map holds one provider per ViewModel
   * class key.
   */
  private final Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> mapProvider;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideViewModelFactory(mapProvider.get());
  }

  public static ViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> mapProvider) {
    return new ViewModelFactoryProvider(mapProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(
      Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> map) {
    return Preconditions.checkNotNullFromProvides(SupportModule.Companion.provideViewModelFactory(map));
  }
}
