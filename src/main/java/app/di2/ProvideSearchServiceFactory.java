/*
 * Supplies AffiliateApi to the injection graph, built by ProvidersModule from the Retrofit its
 * provider yields.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import api.AffiliateApi;

public final class ProvideSearchServiceFactory implements Factory<AffiliateApi> {
  /**
   * Which Retrofit binding reaches this provider is fixed where create() is called, not in this
   * class.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ProvideSearchServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AffiliateApi get() {
    // Repeats the fetch and the module call each time get() runs.
    return provideSearchService(retrofitProvider.get());
  }

  public static ProvideSearchServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProvideSearchServiceFactory(retrofitProvider);
  }

  public static AffiliateApi provideSearchService(Retrofit retrofit) {
    // Builds AffiliateApi from whichever Retrofit is bound here. A null result throws.
    return Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideAffiliateApi(retrofit));
  }
}
