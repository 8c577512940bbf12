/*
 * Supplies AirportItemsBuilder by passing a Context from its provider to
 * ProvidersModule.provideAirportItemsBuilder.
 */
package app.di2;

import android.content.Context;

import com.welvono.sdk.flights.ui.builders.AirportItemsBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideSearchBuilderFactory implements Factory<AirportItemsBuilder> {
  private final Provider<Context> contextProvider;

  public ProvideSearchBuilderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AirportItemsBuilder get() {
    // Fetches the Context and calls the module on every get(), with nothing cached here.
    return provideSearchBuilder(contextProvider.get());
  }

  public static ProvideSearchBuilderFactory create(Provider<Context> contextProvider) {
    return new ProvideSearchBuilderFactory(contextProvider);
  }

  /**
   * Rejects a null builder from the module with NullPointerException.
   */
  public static AirportItemsBuilder provideSearchBuilder(Context context) {
    return Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideAirportItemsBuilder(context));
  }
}
