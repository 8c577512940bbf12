package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import services.PricesService;

/**
 * Retrofit is resolved per call, and scope is decided by the component.
 */
public final class ProvidePricesServiceFactory implements Factory<PricesService> {
  private final Provider<Retrofit> retrofitProvider;

  public ProvidePricesServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PricesService get() {
    return providePricesService(retrofitProvider.get());
  }

  public static ProvidePricesServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProvidePricesServiceFactory(retrofitProvider);
  }

  public static PricesService providePricesService(Retrofit retrofit) {
    // Builds PricesService from Retrofit through the module, and a null result throws.
    return Preconditions.checkNotNullFromProvides(ProvidersModule.instance.providePricesService(retrofit));
  }
}
