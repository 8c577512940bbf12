/*
 * Supplies BuyTicketLinkApi to the injection graph, built by
 * ProvidersModule.provideBuyTicketLinkApi from the Retrofit its provider yields.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import api.BuyTicketLinkApi;

public final class ProvideTicketsServiceFactory implements Factory<BuyTicketLinkApi> {
  /**
   * Held as a provider rather than a Retrofit, so obtaining the Retrofit is put off until get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public ProvideTicketsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BuyTicketLinkApi get() {
    return provideTicketsService(retrofitProvider.get());
  }

  public static ProvideTicketsServiceFactory create(Provider<Retrofit> retrofitProvider) {
    // Returns a new factory on each call; no instance is shared.
    return new ProvideTicketsServiceFactory(retrofitProvider);
  }

  public static BuyTicketLinkApi provideTicketsService(Retrofit retrofit) {
    // Builds BuyTicketLinkApi from Retrofit, and a null result throws at provide time.
    return Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideBuyTicketLinkApi(retrofit));
  }
}
