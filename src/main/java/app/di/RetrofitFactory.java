/*
 * Builds a Retrofit instance on each get() call by taking a Retrofit.Builder and an OkHttpClient
 * from their providers and passing both to RetrofitModule.INSTANCE.provideRetrofit.
 * Preconditions.checkNotNullFromProvides throws if that module method returns null.
 */
package app.di;

import app.di2.RetrofitModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(builderProvider.get(), clientProvider.get());
  }

  public static RetrofitFactory create(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitFactory(builderProvider, clientProvider);
  }

  /**
   * Callable directly with a builder and client already in hand; get() routes through it after
   * resolving both providers.
   */
  public static Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideRetrofit(builder, client));
  }
}
