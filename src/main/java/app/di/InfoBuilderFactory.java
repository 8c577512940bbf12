/*
 * Supplies a CountryListBuilder on each get() call by pulling a Context, CommonPreferences and a
 * MutableStateFlow of String from their providers and passing them to
 * SupportModule.Companion.provideInfoBuilder. A null result from that call makes
 * Preconditions.checkNotNullFromProvides throw.
 */
package app.di;

import android.content.Context;

import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;
import com.welvono.sdk.feature.info.ui.builders.CountryListBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class InfoBuilderFactory implements Factory<CountryListBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<CommonPreferences> prefsProvider;

  /**
   * Third provider; its position in the constructor and in create matches the argument order of
   * provideInfoBuilder.
   */
  private final Provider<MutableStateFlow<String>> flowProvider;

  public InfoBuilderFactory(Provider<Context> contextProvider,
      Provider<CommonPreferences> prefsProvider, Provider<MutableStateFlow<String>> flowProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public CountryListBuilder get() {
    // Providers are asked in argument order (context, preferences, then flow), and nothing is kept
    // between calls.
    return provideInfoBuilder(contextProvider.get(), prefsProvider.get(), flowProvider.get());
  }

  public static InfoBuilderFactory create(Provider<Context> contextProvider,
      Provider<CommonPreferences> prefsProvider, Provider<MutableStateFlow<String>> flowProvider) {
    return new InfoBuilderFactory(contextProvider, prefsProvider, flowProvider);
  }

  public static CountryListBuilder provideInfoBuilder(Context context, CommonPreferences prefs,
      MutableStateFlow<String> flow) {
    return Preconditions.checkNotNullFromProvides(SupportModule.Companion.provideInfoBuilder(context, prefs, flow));
  }
}
