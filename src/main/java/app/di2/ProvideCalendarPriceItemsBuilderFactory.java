/*
 * Supplies CalendarPriceItemsBuilder by passing the Context from its provider to
 * ProvidersModule.provideCalendarPriceItemsBuilder. Each get() fetches the Context again and calls
 * the module again; nothing is cached here.
 */
package app.di2;

import android.content.Context;

import com.welvono.sdk.flights.ui.builders.CalendarPriceItemsBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideCalendarPriceItemsBuilderFactory implements Factory<CalendarPriceItemsBuilder> {
  private final Provider<Context> contextProvider;

  public ProvideCalendarPriceItemsBuilderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CalendarPriceItemsBuilder get() {
    return provideCalendarPriceItemsBuilder(contextProvider.get());
  }

  public static ProvideCalendarPriceItemsBuilderFactory create(Provider<Context> contextProvider) {
    return new ProvideCalendarPriceItemsBuilderFactory(contextProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so the graph never receives a null
   * builder.
   */
  public static CalendarPriceItemsBuilder provideCalendarPriceItemsBuilder(Context context) {
    return Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideCalendarPriceItemsBuilder(context));
  }
}
