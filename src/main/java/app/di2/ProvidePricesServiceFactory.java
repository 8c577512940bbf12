/*
 * Supplies RawPostApi to the injection graph, built by ProvidersModule from the Retrofit that its
 * provider yields.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import api.RawPostApi;

public final class ProvidePricesServiceFactory implements Factory<RawPostApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ProvidePricesServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RawPostApi get() {
    // Each call fetches the Retrofit and calls the module again; the factory holds only the
    // provider.
    return providePricesService(retrofitProvider.get());
  }

  public static ProvidePricesServiceFactory create(Provider<Retrofit> retrofitProvider) {
    // Stores the provider without calling it, so building the factory needs no Retrofit yet.
    return new ProvidePricesServiceFactory(retrofitProvider);
  }

  public static RawPostApi providePricesService(Retrofit retrofit) {
    // Builds RawPostApi from Retrofit through the module, and a null result throws.
    return Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideRawPostApi(retrofit));
  }
}
