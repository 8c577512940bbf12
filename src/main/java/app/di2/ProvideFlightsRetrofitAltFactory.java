/*
 * Builds a Retrofit from an injected Retrofit.Builder and OkHttpClient through
 * RetrofitModule.provideRetrofitAlt. ProvideFlightsRetrofitFactory takes the same inputs but calls
 * provideRetrofit instead.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ProvideFlightsRetrofitAltFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ProvideFlightsRetrofitAltFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Both dependencies are requested on each get(), builder first, then client.
    return provideFlightsRetrofitAlt(builderProvider.get(), clientProvider.get());
  }

  public static ProvideFlightsRetrofitAltFactory create(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ProvideFlightsRetrofitAltFactory(builderProvider, clientProvider);
  }

  /**
   * A null Retrofit from the module throws here instead of being injected.
   */
  public static Retrofit provideFlightsRetrofitAlt(Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideRetrofitAlt(builder, client));
  }
}
