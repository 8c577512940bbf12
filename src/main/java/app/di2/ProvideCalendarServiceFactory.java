/*
 * Supplies PricesApi to the injection graph, built from whatever Retrofit the injected provider
 * yields.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import api.PricesApi;

public final class ProvideCalendarServiceFactory implements Factory<PricesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ProvideCalendarServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PricesApi get() {
    // The Retrofit is fetched on every get(), so this factory holds no instance of its own and
    // leaves scoping to the provider.
    return provideCalendarService(retrofitProvider.get());
  }

  public static ProvideCalendarServiceFactory create(Provider<Retrofit> retrofitProvider) {
    // Wraps the provider only; no Retrofit is requested until get() runs.
    return new ProvideCalendarServiceFactory(retrofitProvider);
  }

  public static PricesApi provideCalendarService(Retrofit retrofit) {
    // Builds PricesApi from Retrofit through the module, and a null result throws.
    return Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.providePricesApi(retrofit));
  }
}
