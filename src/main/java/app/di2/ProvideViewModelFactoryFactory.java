/*
 * Supplies a ViewModelProvider.Factory by handing ProvidersModule a map from ViewModel classes to
 * providers of ViewModel. The map is fetched from its provider on each get(), and the module's
 * factory is null-checked before it is returned.
 */
package app.di2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * The map's values are javax.inject providers, not ViewModels, so the map itself holds no
   * ViewModel instances; the outer provider is the dagger.internal type.
   */
  private final Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModelsProvider;

  public ProvideViewModelFactoryFactory(Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Makes a fresh map request per call; any caching lies with the map provider.
    return provideViewModelFactory(viewModelsProvider.get());
  }

  public static ProvideViewModelFactoryFactory create(Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModelsProvider) {
    return new ProvideViewModelFactoryFactory(viewModelsProvider);
  }

  /**
   * Static form for a caller that already holds the map.
   */
  public static ViewModelProvider.Factory provideViewModelFactory(Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModels) {
    return Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideViewModelFactory(viewModels));
  }
}
