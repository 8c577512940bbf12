/*
 * Builds the network module's Retrofit from an injected Retrofit.Builder and OkHttpClient by
 * calling NetworkModule.provideRetrofit, and rejects a null result.
 */
package com.welvono.sdk.internal.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ProvideRetrofitFactory implements Factory<Retrofit> {
  /**
   * This package has two builder sources, the default one and the Gson one; which one reaches this
   * provider is fixed where create() is called.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ProvideRetrofitFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The builder and the client are both requested anew on every call.
    return provideRetrofit(builderProvider.get(), clientProvider.get());
  }

  public static ProvideRetrofitFactory create(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ProvideRetrofitFactory(builderProvider, clientProvider);
  }

  /**
   * Static form for callers holding a ready builder and client.
   */
  public static Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(builder, client));
  }
}
