/*
 * Supplies TicketItemsBuilder2 from a Context, a CommonPreferences and a MutableStateFlow of
 * String, passed to ProvidersModule.provideTicketItemsBuilder2. It takes the same three dependency
 * types as the FlightBuilderF and TicketItemBuilder factories. Each get() pulls all three from
 * their providers and null-checks the module's result.
 */
package app.di2;

import android.content.Context;

import com.welvono.sdk.flights.ui.builders.TicketItemsBuilder2;
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProvideResultItemsBuilderFactory implements Factory<TicketItemsBuilder2> {
  private final Provider<Context> contextProvider;

  private final Provider<CommonPreferences> prefsStoreProvider;

  /**
   * Typed MutableStateFlow<String>, the same type the other builder factories in this package
   * request.
   */
  private final Provider<MutableStateFlow<String>> flowProvider;

  public ProvideResultItemsBuilderFactory(Provider<Context> contextProvider,
      Provider<CommonPreferences> prefsStoreProvider,
      Provider<MutableStateFlow<String>> flowProvider) {
    this.contextProvider = contextProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public TicketItemsBuilder2 get() {
    // Arguments are fetched left to right: context, preferences, flow.
    return provideResultItemsBuilder(contextProvider.get(), prefsStoreProvider.get(), flowProvider.get());
  }

  public static ProvideResultItemsBuilderFactory create(Provider<Context> contextProvider,
      Provider<CommonPreferences> prefsStoreProvider,
      Provider<MutableStateFlow<String>> flowProvider) {
    return new ProvideResultItemsBuilderFactory(contextProvider, prefsStoreProvider, flowProvider);
  }

  /**
   * Static form that takes ready dependencies, so a caller can skip the providers.
   */
  public static TicketItemsBuilder2 provideResultItemsBuilder(Context context,
      CommonPreferences prefsStore, MutableStateFlow<String> flow) {
    return Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideTicketItemsBuilder2(context, prefsStore, flow));
  }
}
