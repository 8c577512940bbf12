/*
 * Supplies a Retrofit.Builder from NetworkModule.provideDefaultRetrofitBuilder, which needs no
 * dependencies, so one shared factory instance serves all callers.
 */
package com.welvono.sdk.internal.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ProvideBaseRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  @Override
  public Retrofit.Builder get() {
    return provideBaseRetrofitBuilder();
  }

  /**
   * Returns the same holder instance on every call instead of allocating a factory.
   */
  public static ProvideBaseRetrofitBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit.Builder provideBaseRetrofitBuilder() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDefaultRetrofitBuilder());
  }

  /**
   * The holder class is initialized on first access to INSTANCE, which the JVM does once even
   * under concurrent access.
   */
  private static final class InstanceHolder {
    static final ProvideBaseRetrofitBuilderFactory INSTANCE = new ProvideBaseRetrofitBuilderFactory();
  }
}
