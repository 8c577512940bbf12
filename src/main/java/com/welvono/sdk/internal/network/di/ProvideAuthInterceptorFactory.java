package com.welvono.sdk.internal.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.header.BaseUrlInterceptor;

/**
 * Stateless factory, so create() always hands back the same shared instance.
 */
public final class ProvideAuthInterceptorFactory implements Factory<BaseUrlInterceptor> {
  @Override
  public BaseUrlInterceptor get() {
    return provideAuthInterceptor();
  }

  public static ProvideAuthInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlInterceptor provideAuthInterceptor() {
    // Named for the auth interceptor, yet it calls provideBaseUrlInterceptor on the module.
    // Whatever that returns must be a BaseUrlInterceptor, and a null return throws here rather than
    // reaching the client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBaseUrlInterceptor());
  }

  private static final class InstanceHolder {
    static final ProvideAuthInterceptorFactory INSTANCE = new ProvideAuthInterceptorFactory();
  }
}
