/*
 * Supplies PriceChartBuilder to the injection graph by passing a Context from its provider to
 * ProvidersModule.providePriceChartBuilder.
 */
package app.di2;

import android.content.Context;

import com.welvono.sdk.flights.ui.builders.PriceChartBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvidePriceChartBuilderFactory implements Factory<PriceChartBuilder> {
  /**
   * Read on each get(), so the Context used is whatever the provider returns at that moment.
   */
  private final Provider<Context> contextProvider;

  public ProvidePriceChartBuilderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PriceChartBuilder get() {
    return providePriceChartBuilder(contextProvider.get());
  }

  public static ProvidePriceChartBuilderFactory create(Provider<Context> contextProvider) {
    return new ProvidePriceChartBuilderFactory(contextProvider);
  }

  /**
   * A null from the module raises NullPointerException instead of reaching the caller.
   */
  public static PriceChartBuilder providePriceChartBuilder(Context context) {
    return Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.providePriceChartBuilder(context));
  }
}
