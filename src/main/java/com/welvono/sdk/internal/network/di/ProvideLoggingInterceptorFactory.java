/*
 * Supplies the HttpLoggingInterceptor built by NetworkModule.provideLoggingInterceptor; since it
 * has no dependencies, the factory itself is a single shared instance.
 */
package com.welvono.sdk.internal.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    // Calls the module again on every get(), so sharing one factory does not by itself mean
    // sharing one interceptor.
    return provideLoggingInterceptor();
  }

  public static ProvideLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoggingInterceptor());
  }

  private static final class InstanceHolder {
    /**
     * Created lazily when create() first touches the holder.
     */
    static final ProvideLoggingInterceptorFactory INSTANCE = new ProvideLoggingInterceptorFactory();
  }
}
