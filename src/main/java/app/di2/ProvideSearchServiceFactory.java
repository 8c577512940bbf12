package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import services.SearchService;

/**
 * Retrofit is resolved on each get(), so its scope depends on the component.
 */
public final class ProvideSearchServiceFactory implements Factory<SearchService> {
  private final Provider<Retrofit> retrofitProvider;

  public ProvideSearchServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchService get() {
    return provideSearchService(retrofitProvider.get());
  }

  public static ProvideSearchServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProvideSearchServiceFactory(retrofitProvider);
  }

  public static SearchService provideSearchService(Retrofit retrofit) {
    // Builds SearchService from whichever Retrofit is bound here. A null result throws.
    return Preconditions.checkNotNullFromProvides(ProvidersModule.instance.provideSearchService(retrofit));
  }
}
