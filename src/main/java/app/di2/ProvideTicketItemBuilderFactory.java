/*
 * Supplies TicketItemBuilder by passing a Context, a CommonPreferences and a MutableStateFlow of
 * String from three providers to ProvidersModule.provideTicketItemBuilder. On each get() the path
 * is to fetch all three, call the module, then null-check the result before returning it.
 */
package app.di2;

import android.content.Context;

import com.welvono.sdk.flights.ui.builders.TicketItemBuilder;
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProvideTicketItemBuilderFactory implements Factory<TicketItemBuilder> {
  /**
   * All three fields are final and set once in the constructor, so the factory's wiring cannot
   * change after creation.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CommonPreferences> prefsStoreProvider;

  private final Provider<MutableStateFlow<String>> flowProvider;

  public ProvideTicketItemBuilderFactory(Provider<Context> contextProvider,
      Provider<CommonPreferences> prefsStoreProvider,
      Provider<MutableStateFlow<String>> flowProvider) {
    this.contextProvider = contextProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public TicketItemBuilder get() {
    // Dependencies are requested in argument order: context, preferences, flow.
    return provideTicketItemBuilder(contextProvider.get(), prefsStoreProvider.get(), flowProvider.get());
  }

  public static ProvideTicketItemBuilderFactory create(Provider<Context> contextProvider,
      Provider<CommonPreferences> prefsStoreProvider,
      Provider<MutableStateFlow<String>> flowProvider) {
    return new ProvideTicketItemBuilderFactory(contextProvider, prefsStoreProvider, flowProvider);
  }

  /**
   * Usable without a factory when the dependencies are already at hand.
   */
  public static TicketItemBuilder provideTicketItemBuilder(Context context,
      CommonPreferences prefsStore, MutableStateFlow<String> flow) {
    return Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideTicketItemBuilder(context, prefsStore, flow));
  }
}
