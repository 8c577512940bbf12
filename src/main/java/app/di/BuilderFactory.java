/*
 * Supplies a CurrencyListBuilder on each get() call by pulling a Context and CommonPreferences
 * from their providers and handing them to SupportModule.Companion.provideBuilder.
 * Preconditions.checkNotNullFromProvides throws if that call returns null.
 */
package app.di;

import android.content.Context;

import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;
import com.welvono.sdk.feature.info.ui.builders.CurrencyListBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BuilderFactory implements Factory<CurrencyListBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<CommonPreferences> prefsProvider;

  public BuilderFactory(Provider<Context> contextProvider,
      Provider<CommonPreferences> prefsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CurrencyListBuilder get() {
    // Both providers are queried again on every call, so no builder is held here; each get()
    // yields whatever the module returns for the values supplied at that moment.
    return provideBuilder(contextProvider.get(), prefsProvider.get());
  }

  public static BuilderFactory create(Provider<Context> contextProvider,
      Provider<CommonPreferences> prefsProvider) {
    return new BuilderFactory(contextProvider, prefsProvider);
  }

  public static CurrencyListBuilder provideBuilder(Context context, CommonPreferences prefs) {
    return Preconditions.checkNotNullFromProvides(SupportModule.Companion.provideBuilder(context, prefs));
  }
}
