/*
 * Supplies SearchAffiliateRequestBuilder by gathering a Context, a CommonPreferences and a
 * MutableStateFlow of String from three providers and handing them to
 * ProvidersModule.provideSearchAffiliateRequestBuilder. Each get() repeats the whole path: fetch
 * the dependencies, call the module, reject a null result.
 */
package app.di2;

import android.content.Context;

import com.welvono.sdk.flights.ui.builders.SearchAffiliateRequestBuilder;
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProvideSearchAffiliateRequestBuilderFactory implements Factory<SearchAffiliateRequestBuilder> {
  private final Provider<Context> contextProvider;

  /**
   * Fetched on every get(); the factory stores only the provider, never the preferences object.
   */
  private final Provider<CommonPreferences> prefsStoreProvider;

  private final Provider<MutableStateFlow<String>> flowProvider;

  public ProvideSearchAffiliateRequestBuilderFactory(Provider<Context> contextProvider,
      Provider<CommonPreferences> prefsStoreProvider,
      Provider<MutableStateFlow<String>> flowProvider) {
    this.contextProvider = contextProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public SearchAffiliateRequestBuilder get() {
    // If any provider throws, the module is not called and the exception propagates out of get().
    return provideSearchAffiliateRequestBuilder(contextProvider.get(), prefsStoreProvider.get(), flowProvider.get());
  }

  public static ProvideSearchAffiliateRequestBuilderFactory create(Provider<Context> contextProvider,
      Provider<CommonPreferences> prefsStoreProvider,
      Provider<MutableStateFlow<String>> flowProvider) {
    return new ProvideSearchAffiliateRequestBuilderFactory(contextProvider, prefsStoreProvider, flowProvider);
  }

  /**
   * Static entry that takes ready dependencies, so callers can skip the providers entirely.
   */
  public static SearchAffiliateRequestBuilder provideSearchAffiliateRequestBuilder(Context context,
      CommonPreferences prefsStore, MutableStateFlow<String> flow) {
    return Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideSearchAffiliateRequestBuilder(context, prefsStore, flow));
  }
}
