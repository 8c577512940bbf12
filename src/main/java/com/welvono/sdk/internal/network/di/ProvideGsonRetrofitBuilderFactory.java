/*
 * Supplies a Retrofit.Builder set up through NetworkModule.provideGsonRetrofitBuilder from a Gson
 * fetched from its provider; a null builder throws.
 */
package com.welvono.sdk.internal.network.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ProvideGsonRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final Provider<Gson> gsonProvider;

  public ProvideGsonRetrofitBuilderFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Fetches the Gson each time, so the builder gets whatever Gson the provider returns on that
    // call.
    return provideGsonRetrofitBuilder(gsonProvider.get());
  }

  public static ProvideGsonRetrofitBuilderFactory create(Provider<Gson> gsonProvider) {
    // Unlike the no-argument builder factory, this one allocates a new factory per create() call.
    return new ProvideGsonRetrofitBuilderFactory(gsonProvider);
  }

  public static Retrofit.Builder provideGsonRetrofitBuilder(Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGsonRetrofitBuilder(gson));
  }
}
