/*
 * Supplies UserAgentInterceptor from NetworkModule.provideUserAgentInterceptor; since it has no
 * inputs, the factory is kept as one shared instance.
 */
package com.welvono.sdk.internal.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import network.header.UserAgentInterceptor;

public final class ProvideUserAgentInterceptorFactory implements Factory<UserAgentInterceptor> {
  @Override
  public UserAgentInterceptor get() {
    // The module is called on each get(); the shared factory does not cache its result.
    return provideUserAgentInterceptor();
  }

  public static ProvideUserAgentInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserAgentInterceptor provideUserAgentInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserAgentInterceptor());
  }

  /**
   * In this holder idiom, INSTANCE is built on the first use of create(), once per class loader.
   */
  private static final class InstanceHolder {
    static final ProvideUserAgentInterceptorFactory INSTANCE = new ProvideUserAgentInterceptorFactory();
  }
}
