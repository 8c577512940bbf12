/*
 * Supplies TicketItemsBuilder from a Context alone, through
 * ProvidersModule.provideTicketItemsBuilder; unlike the TicketItemBuilder factory, it takes no
 * preferences or flow.
 */
package app.di2;

import android.content.Context;

import com.welvono.sdk.flights.ui.builders.TicketItemsBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideTicketItemsBuilderFactory implements Factory<TicketItemsBuilder> {
  private final Provider<Context> contextProvider;

  public ProvideTicketItemsBuilderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TicketItemsBuilder get() {
    // The Context is fetched again on each call and the module is invoked again.
    return provideTicketItemsBuilder(contextProvider.get());
  }

  public static ProvideTicketItemsBuilderFactory create(Provider<Context> contextProvider) {
    return new ProvideTicketItemsBuilderFactory(contextProvider);
  }

  /**
   * A null result from the module throws here.
   */
  public static TicketItemsBuilder provideTicketItemsBuilder(Context context) {
    return Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideTicketItemsBuilder(context));
  }
}
