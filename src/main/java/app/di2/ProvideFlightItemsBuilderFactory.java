/*
 * Supplies FlightBuilderF by collecting a Context, a CommonPreferences and a MutableStateFlow of
 * String from three providers and passing them to ProvidersModule.provideFlightBuilderF. Every
 * get() pulls all three dependencies afresh, then the module's result is null-checked before it is
 * returned.
 */
package app.di2;

import android.content.Context;

import com.welvono.sdk.flights.ui.builders.FlightBuilderF;
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProvideFlightItemsBuilderFactory implements Factory<FlightBuilderF> {
  private final Provider<Context> contextProvider;

  private final Provider<CommonPreferences> prefsStoreProvider;

  /**
   * The flow is mutable, so if the provider hands out one shared instance, values written through
   * it are seen by every holder of that instance.
   */
  private final Provider<MutableStateFlow<String>> flowProvider;

  public ProvideFlightItemsBuilderFactory(Provider<Context> contextProvider,
      Provider<CommonPreferences> prefsStoreProvider,
      Provider<MutableStateFlow<String>> flowProvider) {
    this.contextProvider = contextProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public FlightBuilderF get() {
    // Java evaluates the three get() calls left to right: context, preferences, then flow.
    return provideFlightItemsBuilder(contextProvider.get(), prefsStoreProvider.get(), flowProvider.get());
  }

  public static ProvideFlightItemsBuilderFactory create(Provider<Context> contextProvider,
      Provider<CommonPreferences> prefsStoreProvider,
      Provider<MutableStateFlow<String>> flowProvider) {
    return new ProvideFlightItemsBuilderFactory(contextProvider, prefsStoreProvider, flowProvider);
  }

  public static FlightBuilderF provideFlightItemsBuilder(Context context, CommonPreferences prefsStore,
      MutableStateFlow<String> flow) {
    return Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideFlightBuilderF(context, prefsStore, flow));
  }
}
