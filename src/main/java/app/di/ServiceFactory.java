/*
 * Produces an ApiService by resolving a Retrofit from its provider and passing it to
 * SupportModule.Companion.provideService, with Preconditions.checkNotNullFromProvides rejecting a
 * null result.
 */
package app.di;

import api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ServiceFactory implements Factory<ApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Each call asks the Retrofit provider again; nothing is held between calls.
    return provideService(retrofitProvider.get());
  }

  public static ServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceFactory(retrofitProvider);
  }

  public static ApiService provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(SupportModule.Companion.provideService(retrofit));
  }
}
