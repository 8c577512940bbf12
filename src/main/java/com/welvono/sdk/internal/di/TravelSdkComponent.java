/*
 * Dagger-style component that wires the SDK's object graph. Its builder collects a Context and a
 * CoroutineScope, checks that both were set, and constructs SdkComponentImpl, whose initialize()
 * links the providers in dependency order. Most providers are wrapped in DoubleCheck, so each
 * yields one instance for the component's lifetime. As a result, the getters, the initializer
 * injection and the locale receiver injection share the same preferences, language flow, HTTP
 * client and Retrofit.
 */
package com.welvono.sdk.internal.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welvono.sdk.config.TravelSdkInitializer;
import com.welvono.sdk.config.TravelSdkInitializer_MembersInjector;
import com.welvono.sdk.feature.info.usecases.impl.CountriesUseCaseImpl;
import com.welvono.sdk.internal.analytics.AnalyticsTracker;
import com.welvono.sdk.internal.analytics.di.AnalyticsProvidesFactory;
import com.welvono.sdk.internal.core.di.AppPrefsFactory;
import com.welvono.sdk.internal.core.di.CommonPrefsFactory;
import com.welvono.sdk.internal.core.di.FlightsPrefsAFactory;
import com.welvono.sdk.internal.core.di.FlightsPrefsBFactory;
import com.welvono.sdk.internal.core.di.GsonFactory;
import com.welvono.sdk.internal.core.di.SecondaryPrefsFactory;
import com.welvono.sdk.internal.core.di.StateFlowFactory;
import com.welvono.sdk.internal.core.di.StringFactory;
import com.welvono.sdk.internal.core.di.TertiaryPrefsFactory;
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;
import com.welvono.sdk.internal.core.prefs.flights.FavoriteFlightsPreferences;
import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferences;
import com.welvono.sdk.internal.core.utils.LocaleChangeReceiver;
import com.welvono.sdk.internal.core.utils.StateFlowMembersInjector;
import com.welvono.sdk.internal.network.di.ProvideApiFactory;
import com.welvono.sdk.internal.network.di.ProvideAuthInterceptorFactory;
import com.welvono.sdk.internal.network.di.ProvideBaseRetrofitBuilderFactory;
import com.welvono.sdk.internal.network.di.ProvideGsonRetrofitBuilderFactory;
import com.welvono.sdk.internal.network.di.ProvideLoggingInterceptorFactory;
import com.welvono.sdk.internal.network.di.ProvideOkHttpClientFactory;
import com.welvono.sdk.internal.network.di.ProvideRetrofitFactory;
import com.welvono.sdk.internal.network.di.ProvideUserAgentInterceptorFactory;
import com.welvono.sdk.internal.network.usecases.impl.GetCurrenciesUseCaseImpl;
import com.welvono.sdk.internal.network.usecases.impl.TokenRepositoryImplFactory;

import api.ApiService;
import api.service.CurrencyApi;
import app.currency.CurrencyLoader;
import app.di.ServiceFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import network.header.BaseUrlInterceptor;
import network.header.UserAgentInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class TravelSdkComponent {

    private TravelSdkComponent() {
    }

    /**
     * The returned builder needs both setContext and setAppScope before build(), or build() throws
     * IllegalStateException.
     */
    public static SdkComponent.Builder builder() {
        return new SdkComponentBuilder();
    }

    private static final class SdkComponentBuilder implements SdkComponent.Builder {

        private Context context;
        private CoroutineScope scope;

        @Override
        public SdkComponentBuilder setContext(Context context) {
            // Null is rejected here at once with NullPointerException, before build() checks
            // again.
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public SdkComponentBuilder setAppScope(CoroutineScope scope) {
            this.scope = Preconditions.checkNotNull(scope);
            return this;
        }

        @Override
        public SdkComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when a setter
            // was never called, and both checks run before any provider is created.
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(scope, CoroutineScope.class);
            return new SdkComponentImpl(context, scope);
        }
    }

    private static final class SdkComponentImpl implements SdkComponent {

        private final Context appContext;
        private final SdkComponentImpl component = this;

        SdkComponentImpl(Context context, CoroutineScope scope) {
            appContext = context;

            initialize(context, scope);
        }

        /**
         * Wraps the single Context given to the builder, and every Context-based factory in
         * initialize() reads this same instance.
         */
        Provider<Context> context;
        /**
         * Three separate SharedPreferences providers back three stores: prefs feeds commonPrefs,
         * tertiaryPrefs feeds flightsPrefsB, and secondaryPrefs feeds flightsPrefsA.
         */
        Provider<SharedPreferences> prefs;
        Provider<CommonPreferences> commonPrefs;
        Provider<SharedPreferences> secondaryPrefs;
        Provider<FlightsPreferences> flightsPrefsB;
        Provider<SharedPreferences> tertiaryPrefs;
        Provider<FavoriteFlightsPreferences> flightsPrefsA;
        Provider<MutableStateFlow<String>> stateFlow;
        Provider<String> stringProvider;

        Provider<BaseUrlInterceptor> interceptorA;
        Provider<UserAgentInterceptor> interceptorB;
        Provider<HttpLoggingInterceptor> loggingInterceptor;
        Provider<OkHttpClient> okHttpClient;
        Provider<Retrofit.Builder> retrofitBuilder;
        Provider<Retrofit> retrofit;
        Provider<AnalyticsTracker> analytics;
        Provider<CurrencyApi> featureProvider;
        Provider<GetCurrenciesUseCaseImpl> networkUseCase;
        Provider<CurrencyLoader> currenciesUseCase;
        Provider<Gson> gson;

        /**
         * The order of assignments matters. Each factory captures the provider fields it is given
         * when it is created, so a field used before it is assigned would be captured as null, and
         * a later get() through it would throw NullPointerException. For example, prefs must exist
         * before commonPrefs, and okHttpClient before retrofit.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final Context context, final CoroutineScope scope) {
            // DoubleCheck memoizes the first result in a thread-safe way, so gson is one shared
            // instance handed to every preferences store and to the Retrofit builder.
            this.gson = DoubleCheck.provider(GsonFactory.getInstance());
            this.context = InstanceFactory.create(context);
            this.prefs = DoubleCheck.provider(AppPrefsFactory.create(this.context));
            this.commonPrefs = DoubleCheck.provider(CommonPrefsFactory.create(prefs, gson));
            this.tertiaryPrefs = DoubleCheck.provider(TertiaryPrefsFactory.create(this.context));
            this.flightsPrefsB = DoubleCheck.provider(FlightsPrefsBFactory.create(tertiaryPrefs, gson));
            this.secondaryPrefs = DoubleCheck.provider(SecondaryPrefsFactory.create(this.context));
            this.flightsPrefsA = DoubleCheck.provider(FlightsPrefsAFactory.create(secondaryPrefs, gson));
            this.stateFlow = DoubleCheck.provider(StateFlowFactory.create(this.context));
            this.stringProvider = DoubleCheck.provider(StringFactory.getInstance());
            this.interceptorA = DoubleCheck.provider(ProvideAuthInterceptorFactory.create());
            this.interceptorB = DoubleCheck.provider(ProvideUserAgentInterceptorFactory.create());
            this.loggingInterceptor = DoubleCheck.provider(ProvideLoggingInterceptorFactory.create());
            // Left without DoubleCheck, so this builder is not memoized here. getRetrofitBuilder()
            // does not read this field and calls the static provider method instead.
            this.retrofitBuilder = ProvideGsonRetrofitBuilderFactory.create(gson);
            // Cached: the core retrofit and every feature component (through getHttpClient) share
            // one client and its response cache.
            this.okHttpClient = DoubleCheck.provider(ProvideOkHttpClientFactory.create(this.context, interceptorA, interceptorB, loggingInterceptor));
            // Built once from the builder and the shared client; getRetrofit(), createApiService()
            // and featureProvider all read this one instance.
            this.retrofit = DoubleCheck.provider(ProvideRetrofitFactory.create(retrofitBuilder, okHttpClient));
            this.analytics = DoubleCheck.provider(AnalyticsProvidesFactory.getInstance());
            // Neither featureProvider nor networkUseCase is cached on its own. The use case is
            // reached only through currenciesUseCase, which memoizes it.
            this.featureProvider = ProvideApiFactory.create(retrofit);
            this.networkUseCase = TokenRepositoryImplFactory.create(featureProvider, stateFlow);
            // The raw cast lets the provider of GetCurrenciesUseCaseImpl serve as a CurrencyLoader
            // provider. DoubleCheck then keeps the first use case, so each injectInitializer call
            // receives the same object.
            this.currenciesUseCase = DoubleCheck.provider((Provider) networkUseCase);
        }

        /**
         * Builds the service from the shared Retrofit on every call, and nothing here caches the
         * result.
         */
        ApiService createApiService() {
            return ServiceFactory.provideService(retrofit.get());
        }

        CountriesUseCaseImpl createCountriesUseCase() {
            // Returns a new use case on each call, combining a new ApiService with the shared
            // CommonPreferences and language flow.
            return new CountriesUseCaseImpl(createApiService(), commonPrefs.get(), stateFlow.get());
        }

        @Override
        public Context getContext() {
            return appContext;
        }

        @Override
        public String getBaseUrl() {
            // Returns the cached String produced by StringFactory, which comes from
            // CoreModule.provideAppVersion().
            return stringProvider.get();
        }

        @Override
        public MutableStateFlow<String> getLanguageFlow() {
            // This is the same flow instance that injectReceiver() gives to LocaleChangeReceiver,
            // so a value set through either path is seen by both.
            return stateFlow.get();
        }

        @Override
        public Gson getGson() {
            return gson.get();
        }

        @Override
        public OkHttpClient getHttpClient() {
            return okHttpClient.get();
        }

        @Override
        public Retrofit.Builder getRetrofitBuilder() {
            // Calls the static provider method directly instead of the retrofitBuilder field, so
            // each call asks ProvideGsonRetrofitBuilderFactory again, using the shared Gson.
            return ProvideGsonRetrofitBuilderFactory.provideGsonRetrofitBuilder(gson.get());
        }

        @Override
        public Retrofit.Builder getQualifiedRetrofitBuilder() {
            return ProvideBaseRetrofitBuilderFactory.provideBaseRetrofitBuilder();
        }

        @Override
        public Retrofit getRetrofit() {
            return retrofit.get();
        }

        @Override
        public FlightsPreferences getFlightsPrefs() {
            return flightsPrefsB.get();
        }

        @Override
        public FavoriteFlightsPreferences getFlightsPrefsStore() {
            return flightsPrefsA.get();
        }

        @Override
        public CommonPreferences getCommonPrefs() {
            return commonPrefs.get();
        }

        @Override
        public AnalyticsTracker getAnalyticsTracker() {
            return analytics.get();
        }

        @Override
        public void injectInitializer(TravelSdkInitializer initializer) {

            // The currencies use case, CommonPreferences and analytics tracker come from cached
            // providers. The countries use case is built new on each injectInitializer call.
            TravelSdkInitializer_MembersInjector.injectCurrenciesUseCase(initializer, currenciesUseCase.get());
            TravelSdkInitializer_MembersInjector.injectCountriesUseCase(initializer, createCountriesUseCase());
            TravelSdkInitializer_MembersInjector.injectCommonPrefs(initializer, commonPrefs.get());
            TravelSdkInitializer_MembersInjector.injectAnalytics(initializer, analytics.get());
        }

        @Override
        public void injectReceiver(LocaleChangeReceiver receiver) {
            // Writes the component's single language flow straight into the receiver's field
            // without creating a StateFlowMembersInjector instance.
            StateFlowMembersInjector.injectState(receiver, stateFlow.get());
        }
    }
}
