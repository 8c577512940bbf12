/*
 * Supplies NearestPlacesApi by taking a Retrofit from its provider and passing it to
 * ProvidersModule. get() asks the provider again on every call.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import api.NearestPlacesApi;

public final class ProvideAirportsServiceFactory implements Factory<NearestPlacesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ProvideAirportsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NearestPlacesApi get() {
    return provideAirportsService(retrofitProvider.get());
  }

  public static ProvideAirportsServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProvideAirportsServiceFactory(retrofitProvider);
  }

  /**
   * Static, so a caller that already holds a Retrofit can build the API without a factory instance
   * or provider.
   */
  public static NearestPlacesApi provideAirportsService(Retrofit retrofit) {
    // Builds NearestPlacesApi through the module, and a null result fails at once.
    return Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideNearestPlacesApi(retrofit));
  }
}
