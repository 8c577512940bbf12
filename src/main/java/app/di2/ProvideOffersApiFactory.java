/*
 * Supplies LocationApi, built by ProvidersModule.provideLocationApi from the Retrofit its provider
 * yields.
 */
package app.di2;

import api.service.LocationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ProvideOffersApiFactory implements Factory<LocationApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ProvideOffersApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationApi get() {
    // Requests the Retrofit on every call; no result is kept in this factory.
    return provideOffersApi(retrofitProvider.get());
  }

  public static ProvideOffersApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProvideOffersApiFactory(retrofitProvider);
  }

  /**
   * Throws if the module returns null, so injection fails at the point of creation.
   */
  public static LocationApi provideOffersApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideLocationApi(retrofit));
  }
}
