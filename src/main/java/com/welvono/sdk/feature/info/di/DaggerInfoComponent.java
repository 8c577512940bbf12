/*
 * Builds the object graph for the info feature screens from a single SdkDependencies source.
 * Callers obtain a factory from builder(), supply the dependencies, and call build(). The
 * resulting component sets the analytics tracker in each fragment passed to one of its inject
 * methods, and for most screens it also sets a ViewModel factory. Inside, small adapter providers
 * read the context, preferences, Retrofit and a language state flow from SdkDependencies on each
 * request, and initialize() chains them into the providers for the five ViewModel types the map
 * exposes.
 */
package com.welvono.sdk.feature.info.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import api.ApiService;

import com.google.common.collect.ImmutableMap;
import com.welvono.sdk.feature.info.ui.builders.CountryListBuilder;
import com.welvono.sdk.feature.info.ui.builders.CurrencyListBuilder;
import com.welvono.sdk.feature.info.ui.fragments.AboutAppFragment;
import com.welvono.sdk.feature.info.ui.fragments.AboutAppFragmentInjector;
import com.welvono.sdk.feature.info.ui.fragments.CountriesFragment;
import com.welvono.sdk.feature.info.ui.fragments.CountriesFragmentInjector;
import com.welvono.sdk.feature.info.ui.fragments.CurrenciesFragment;
import com.welvono.sdk.feature.info.ui.fragments.CurrenciesFragmentInjector;
import com.welvono.sdk.feature.info.ui.fragments.FavoritesFragment;
import com.welvono.sdk.feature.info.ui.fragments.FavoritesFragmentInjector;
import com.welvono.sdk.feature.info.ui.fragments.InfoFragment;
import com.welvono.sdk.feature.info.ui.fragments.InfoFragmentInjector;
import com.welvono.sdk.feature.info.ui.fragments.PriceDisplayFragment;
import com.welvono.sdk.feature.info.ui.fragments.PriceDisplayFragmentInjector;
import com.welvono.sdk.feature.info.ui.fragments.RegionSettingsFragment;
import com.welvono.sdk.feature.info.ui.fragments.RegionSettingsFragmentInjector;
import com.welvono.sdk.feature.info.ui.viewModels.BuilderViewModelFactory;
import com.welvono.sdk.feature.info.ui.viewModels.ContextViewModelFactory;
import com.welvono.sdk.feature.info.ui.viewModels.CountriesViewModel;
import com.welvono.sdk.feature.info.ui.viewModels.CurrenciesViewModel;
import com.welvono.sdk.feature.info.ui.viewModels.InfoViewModel;
import com.welvono.sdk.feature.info.ui.viewModels.NoArgViewModelFactory;
import com.welvono.sdk.feature.info.ui.viewModels.PricePreferencesViewModel;
import com.welvono.sdk.feature.info.ui.viewModels.PrefsViewModelFactory;
import com.welvono.sdk.feature.info.ui.viewModels.RegionViewModel;
import com.welvono.sdk.feature.info.ui.viewModels.PrefsStoreViewModelFactory;
import com.welvono.sdk.feature.info.usecases.impl.CountriesUseCaseImpl;
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;
import com.welvono.sdk.internal.di.SdkDependencies;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.di.BuilderFactory;
import app.di.InfoBuilderFactory;
import app.di.ServiceFactory;
import app.di.ViewModelFactoryProvider;

import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;

import retrofit2.Retrofit;

public final class DaggerInfoComponent {
  private DaggerInfoComponent() {
  }

  /**
   * Each call returns a new, independent builder.
   */
  public static InfoComponentHolder.InfoComponentFactory builder() {
    return new InfoComponentBuilder();
  }

  private static final class InfoComponentBuilder implements InfoComponentHolder.InfoComponentFactory {
    private SdkDependencies dependencies;

    @Override
    public InfoComponentBuilder setDependencies(SdkDependencies dependencies) {
      // Rejects null at once, so a missing dependency shows up at the setter rather than later
      // inside build or a provider.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public InfoComponentHolder build() {
      // Throws IllegalStateException if setDependencies was never called, because the adapter
      // providers and the analytics injection all read from this object.
      Preconditions.checkBuilderRequirement(dependencies, SdkDependencies.class);
      return new InfoComponentImpl(dependencies);
    }
  }

  private static final class InfoComponentImpl implements InfoComponentHolder {
    /**
     * Kept after construction because the fragment injection methods read the analytics tracker
     * straight from it on every inject call.
     */
    private final SdkDependencies dependencies;

    private final InfoComponentImpl infoComponentImpl = this;

    /**
     * These provider fields are assigned once in initialize(), which the constructor calls, so
     * they are set before any inject method can run.
     */
    private Provider<CommonPreferences> prefsProvider;

    private Provider<CurrencyListBuilder> searchFragmentFactoryProvider;

    private Provider<CurrenciesViewModel> builderViewModelFactoryProvider;

    private Provider<CountryListBuilder> builderProvider;

    private Provider<CountriesUseCaseImpl> useCaseProvider;

    private Provider<CountriesViewModel> contextViewModelFactoryProvider;

    private Provider<PricePreferencesViewModel> prefsViewModelFactoryProvider;

    private Provider<RegionViewModel> prefsStoreViewModelFactoryProvider;

    private Provider<MutableStateFlow<String>> stateFlowProvider;

    private Provider<Context> contextProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<ApiService> apiProvider;

    private InfoComponentImpl(SdkDependencies dependenciesParam) {
      this.dependencies = dependenciesParam;
      initialize(dependenciesParam);
    }

    /**
     * Builds a new five-entry map on every call, keyed by ViewModel class. InfoViewModel gets its
     * provider from NoArgViewModelFactory.create() rather than from a field, and the raw casts let
     * the typed providers sit under javax.inject.Provider<ViewModel>. ImmutableMap.of rejects
     * duplicate keys, so listing a ViewModel class twice would throw IllegalArgumentException.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelProviders(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(InfoViewModel.class, (Provider) NoArgViewModelFactory.create(), CurrenciesViewModel.class, (Provider) builderViewModelFactoryProvider, CountriesViewModel.class, (Provider) contextViewModelFactoryProvider, PricePreferencesViewModel.class, (Provider) prefsViewModelFactoryProvider, RegionViewModel.class, (Provider) prefsStoreViewModelFactoryProvider);
    }

    /**
     * Each call wraps a freshly built map, so every injected fragment receives its own factory
     * object over the same shared providers.
     */
    private ViewModelProvider.Factory viewModelFactory() {
      return ViewModelFactoryProvider.provideViewModelFactory(viewModelProviders());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SdkDependencies dependenciesParam) {
      // The four adapter providers read from dependenciesParam on each get(), so their values come
      // from SdkDependencies at request time, not at component construction.
      this.contextProvider = new ContextProvider(dependenciesParam);
      this.prefsProvider = new PrefsProvider(dependenciesParam);
      this.searchFragmentFactoryProvider = BuilderFactory.create(contextProvider, prefsProvider);
      this.builderViewModelFactoryProvider = BuilderViewModelFactory.create(searchFragmentFactoryProvider);
      this.retrofitProvider = new RetrofitProvider(dependenciesParam);
      this.apiProvider = ServiceFactory.create(retrofitProvider);
      this.stateFlowProvider = new MutableStateFlowProvider(dependenciesParam);
      // The use-case provider combines the API service, preferences and language flow; together
      // with builderProvider it feeds the CountriesViewModel provider.
      this.useCaseProvider = com.welvono.sdk.feature.info.usecases.impl.InfoUseCaseImplFactory.create(apiProvider, prefsProvider, stateFlowProvider);
      this.builderProvider = InfoBuilderFactory.create(contextProvider, prefsProvider, stateFlowProvider);
      this.contextViewModelFactoryProvider = ContextViewModelFactory.create(contextProvider, (Provider) useCaseProvider, builderProvider);
      // Both preference-backed ViewModel providers share the single prefsProvider, so they read
      // the same CommonPreferences source.
      this.prefsViewModelFactoryProvider = PrefsViewModelFactory.create(prefsProvider);
      this.prefsStoreViewModelFactoryProvider = PrefsStoreViewModelFactory.create(prefsProvider);
    }

    /**
     * Each public inject overload delegates to a private helper that writes into the fragment
     * passed in and returns it; the return value is discarded here.
     */
    @Override
    public void inject(InfoFragment fragment) {
      injectInfoFragment(fragment);
    }

    @Override
    public void inject(CurrenciesFragment fragment) {
      injectCurrenciesFragment(fragment);
    }

    @Override
    public void inject(CountriesFragment fragment) {
      injectCountriesFragment(fragment);
    }

    @Override
    public void inject(PriceDisplayFragment fragment) {
      injectPriceDisplayFragment(fragment);
    }

    @Override
    public void inject(RegionSettingsFragment fragment) {
      injectRegionSettingsFragment(fragment);
    }

    @Override
    public void inject(FavoritesFragment fragment) {
      injectFavoritesFragment(fragment);
    }

    @Override
    public void inject(AboutAppFragment fragment) {
      injectAboutAppFragment(fragment);
    }

    private InfoFragment injectInfoFragment(InfoFragment instance) {
      // Reads the tracker anew from dependencies on each injection. A null from SdkDependencies
      // throws NullPointerException here rather than leaving the field null.
      InfoFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsTracker()));
      InfoFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private CurrenciesFragment injectCurrenciesFragment(CurrenciesFragment instance) {
      CurrenciesFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsTracker()));
      CurrenciesFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private CountriesFragment injectCountriesFragment(CountriesFragment instance) {
      CountriesFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsTracker()));
      CountriesFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private PriceDisplayFragment injectPriceDisplayFragment(PriceDisplayFragment instance) {
      PriceDisplayFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsTracker()));
      PriceDisplayFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private RegionSettingsFragment injectRegionSettingsFragment(RegionSettingsFragment instance) {
      RegionSettingsFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsTracker()));
      RegionSettingsFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * FavoritesFragment and AboutAppFragment receive only the analytics tracker; no ViewModel
     * factory is injected into them.
     */
    private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
      FavoritesFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsTracker()));
      return instance;
    }

    private AboutAppFragment injectAboutAppFragment(AboutAppFragment instance) {
      AboutAppFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsTracker()));
      return instance;
    }

    /**
     * Adapts SdkDependencies.getCommonPrefs() to a Provider. It holds no cached value, so each
     * get() calls through again.
     */
    private static final class PrefsProvider implements Provider<CommonPreferences> {
      private final SdkDependencies component;

      PrefsProvider(SdkDependencies component) {
        this.component = component;
      }

      @Override
      public CommonPreferences get() {
        return Preconditions.checkNotNullFromComponent(component.getCommonPrefs());
      }
    }

    /**
     * Follows the same pattern for the Context: every get() re-reads it and throws
     * NullPointerException if SdkDependencies returns null.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final SdkDependencies component;

      ContextProvider(SdkDependencies component) {
        this.component = component;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(component.getContext());
      }
    }

    /**
     * Supplies the Retrofit instance that ServiceFactory turns into the ApiService used by the
     * use-case provider.
     */
    private static final class RetrofitProvider implements Provider<Retrofit> {
      private final SdkDependencies component;

      RetrofitProvider(SdkDependencies component) {
        this.component = component;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(component.getRetrofit());
      }
    }

    /**
     * Supplies the language string flow shared by the use-case provider and builderProvider; both
     * receive whatever MutableStateFlow instance getLanguageFlow() returns at each request.
     */
    private static final class MutableStateFlowProvider implements Provider<MutableStateFlow<String>> {
      private final SdkDependencies component;

      MutableStateFlowProvider(SdkDependencies component) {
        this.component = component;
      }

      @Override
      public MutableStateFlow<String> get() {
        return Preconditions.checkNotNullFromComponent(component.getLanguageFlow());
      }
    }
  }
}
