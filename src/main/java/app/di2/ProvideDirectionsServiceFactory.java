/*
 * Supplies PlacesAutocompleteApi to the injection graph, built by ProvidersModule from the
 * Retrofit the injected provider yields.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import api.PlacesAutocompleteApi;

public final class ProvideDirectionsServiceFactory implements Factory<PlacesAutocompleteApi> {
  /**
   * Queried once per get(); which Retrofit instance arrives is decided where this factory is
   * created.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ProvideDirectionsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlacesAutocompleteApi get() {
    return provideDirectionsService(retrofitProvider.get());
  }

  public static ProvideDirectionsServiceFactory create(Provider<Retrofit> retrofitProvider) {
    // Same as the constructor; the provider is stored untouched and is not called until get().
    return new ProvideDirectionsServiceFactory(retrofitProvider);
  }

  public static PlacesAutocompleteApi provideDirectionsService(Retrofit retrofit) {
    // Builds PlacesAutocompleteApi from Retrofit through the module. A null result throws at provide
    // time.
    return Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.providePlacesAutocompleteApi(retrofit));
  }
}
