/*
 * Assembles the OkHttpClient for the network graph: a Context and three interceptors, a
 * BaseUrlInterceptor, a UserAgentInterceptor and an HttpLoggingInterceptor, are pulled from
 * providers and passed to NetworkModule.provideOkHttpClient. How the interceptors are placed on
 * the client is decided by that module method, not here. Each get() fetches all four inputs again
 * and null-checks the result.
 */
package com.welvono.sdk.internal.network.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.header.BaseUrlInterceptor;
import network.header.UserAgentInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  /**
   * Named for auth but typed BaseUrlInterceptor, the type that ProvideAuthInterceptorFactory
   * supplies.
   */
  private final Provider<BaseUrlInterceptor> authInterceptorProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public ProvideOkHttpClientFactory(Provider<Context> contextProvider,
      Provider<BaseUrlInterceptor> authInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Inputs are requested left to right; if one provider throws, the later ones are not called
    // and no client is built.
    return provideOkHttpClient(contextProvider.get(), authInterceptorProvider.get(), userAgentInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static ProvideOkHttpClientFactory create(Provider<Context> contextProvider,
      Provider<BaseUrlInterceptor> authInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new ProvideOkHttpClientFactory(contextProvider, authInterceptorProvider, userAgentInterceptorProvider, loggingInterceptorProvider);
  }

  /**
   * Static form for callers that already hold all four inputs.
   */
  public static OkHttpClient provideOkHttpClient(Context context, BaseUrlInterceptor authInterceptor,
      UserAgentInterceptor userAgentInterceptor, HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(context, authInterceptor, userAgentInterceptor, loggingInterceptor));
  }
}
