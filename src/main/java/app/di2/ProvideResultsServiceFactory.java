package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import services.ResultsService;

/**
 * Retrofit is resolved per get(). Which Retrofit binding is used depends on the component's
 * wiring.
 */
public final class ProvideResultsServiceFactory implements Factory<ResultsService> {
  private final Provider<Retrofit> retrofitProvider;

  public ProvideResultsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ResultsService get() {
    return provideResultsService(retrofitProvider.get());
  }

  public static ProvideResultsServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProvideResultsServiceFactory(retrofitProvider);
  }

  public static ResultsService provideResultsService(Retrofit retrofit) {
    // Builds ResultsService from the injected Retrofit, and a null result fails fast.
    return Preconditions.checkNotNullFromProvides(ProvidersModule.instance.provideResultsService(retrofit));
  }
}
