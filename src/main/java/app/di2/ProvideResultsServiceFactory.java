/*
 * Supplies SearchApi to the injection graph from ProvidersModule.provideSearchApi and the Retrofit
 * its provider yields.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import api.SearchApi;

public final class ProvideResultsServiceFactory implements Factory<SearchApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ProvideResultsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchApi get() {
    // The provider is queried on each call, so this factory adds no caching of the Retrofit or the
    // SearchApi.
    return provideResultsService(retrofitProvider.get());
  }

  public static ProvideResultsServiceFactory create(Provider<Retrofit> retrofitProvider) {
    // Plain wrapper over the constructor.
    return new ProvideResultsServiceFactory(retrofitProvider);
  }

  public static SearchApi provideResultsService(Retrofit retrofit) {
    // Builds SearchApi from the injected Retrofit, and a null result fails fast.
    return Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideSearchApi(retrofit));
  }
}
