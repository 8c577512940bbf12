/*
 * Builds a Retrofit from an injected Retrofit.Builder and OkHttpClient by calling
 * RetrofitModule.provideRetrofit. get() pulls both dependencies on each call and returns the
 * module's result after a null check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ProvideFlightsRetrofitFactory implements Factory<Retrofit> {
  /**
   * Same Builder type that ProvideFlightsRetrofitAltFactory takes; the two factories differ only
   * in which module method they call.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ProvideFlightsRetrofitFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideFlightsRetrofit(builderProvider.get(), clientProvider.get());
  }

  public static ProvideFlightsRetrofitFactory create(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ProvideFlightsRetrofitFactory(builderProvider, clientProvider);
  }

  /**
   * Callable directly with ready objects when no providers are at hand.
   */
  public static Retrofit provideFlightsRetrofit(Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideRetrofit(builder, client));
  }
}
