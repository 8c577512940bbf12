/*
 * Connects the flights fragments, a broadcast receiver and FlightSearchLinkUtil to the objects
 * that one SdkDependencies instance hands out. The static builder requires that dependency before
 * build() creates the component implementation. The implementation's constructor fills a chain of
 * provider fields in three steps, and each step reads fields that the earlier steps set. Small
 * adapter providers at the bottom turn SdkDependencies getters into providers, and the two
 * Retrofit providers built over them are memoized, with API, use-case and view-model providers
 * layered on top. The inject overloads copy what each target needs from analytics, preferences,
 * the language flow and a freshly built view-model factory backed by a sixteen-entry map from
 * view-model class to provider.
 */
package com.welvono.sdk.flights.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.welvono.sdk.config.FlightSearchLinkUtil;
import com.welvono.sdk.config.FlightSearchLinkUtil_MembersInjector;
import com.welvono.sdk.flights.ui.builders.AirportItemsBuilder;
import com.welvono.sdk.flights.ui.builders.CalendarPriceItemsBuilder;
import com.welvono.sdk.flights.ui.builders.FlightBuilderF;
import com.welvono.sdk.flights.ui.builders.PriceChartBuilder;
import com.welvono.sdk.flights.ui.builders.SearchAffiliateRequestBuilder;
import com.welvono.sdk.flights.ui.builders.TicketItemBuilder;
import com.welvono.sdk.flights.ui.builders.TicketItemsBuilder;
import com.welvono.sdk.flights.ui.builders.TicketItemsBuilder2;
import com.welvono.sdk.flights.ui.fragments.BuyTicketFragment;
import com.welvono.sdk.flights.ui.fragments.BuyTicketFragmentInjector;
import com.welvono.sdk.flights.ui.fragments.CalendarFragment;
import com.welvono.sdk.flights.ui.fragments.CalendarFragmentInjector;
import com.welvono.sdk.flights.ui.fragments.FilterAgentsFragment;
import com.welvono.sdk.flights.ui.fragments.FilterAgentsFragmentInjector;
import com.welvono.sdk.flights.ui.fragments.FilterAirlinesFragment;
import com.welvono.sdk.flights.ui.fragments.FilterAirlinesFragmentInjector;
import com.welvono.sdk.flights.ui.fragments.FilterAirportsFragment;
import com.welvono.sdk.flights.ui.fragments.FilterAirportsFragmentInjector;
import com.welvono.sdk.flights.ui.fragments.FilterSortFragment;
import com.welvono.sdk.flights.ui.fragments.FilterSortFragmentInjector;
import com.welvono.sdk.flights.ui.fragments.FilterTransferAirportsFragment;
import com.welvono.sdk.flights.ui.fragments.FilterTransferAirportsFragmentInjector;
import com.welvono.sdk.flights.ui.fragments.FiltersFragment;
import com.welvono.sdk.flights.ui.fragments.FiltersFragmentInjector;
import com.welvono.sdk.flights.ui.fragments.FlightsFavoritesFragment;
import com.welvono.sdk.flights.ui.fragments.FlightsFavoritesFragmentMembersInjector;
import com.welvono.sdk.flights.ui.fragments.PassengersFragment;
import com.welvono.sdk.flights.ui.fragments.PassengersFragmentMembersInjector;
import com.welvono.sdk.flights.ui.fragments.PriceChartDialogFragment;
import com.welvono.sdk.flights.ui.fragments.PriceChartDialogFragmentMembersInjector;
import com.welvono.sdk.flights.ui.fragments.SearchAirportsFragment;
import com.welvono.sdk.flights.ui.fragments.SearchAirportsFragmentMembersInjector;
import com.welvono.sdk.flights.ui.fragments.SearchResultsFragment;
import com.welvono.sdk.flights.ui.fragments.SearchResultsFragmentMembersInjector;
import com.welvono.sdk.flights.ui.fragments.SearchTicketsFragment;
import com.welvono.sdk.flights.ui.fragments.SearchTicketsFragmentInjector;
import com.welvono.sdk.flights.ui.fragments.SellersFragment;
import com.welvono.sdk.flights.ui.fragments.SellersFragmentInjector;
import com.welvono.sdk.flights.ui.fragments.ShareDialog;
import com.welvono.sdk.flights.ui.fragments.ShareDialogInjector;
import com.welvono.sdk.flights.ui.fragments.TicketCardFragment;
import com.welvono.sdk.flights.ui.fragments.TicketCardFragmentInjector;
import com.welvono.sdk.flights.ui.mappers.FlightFilterMapper;
import com.welvono.sdk.flights.ui.mappers.SettingsMapperFactory;
import com.welvono.sdk.flights.ui.utils.AlarmBroadcastReceiver;
import com.welvono.sdk.flights.ui.utils.AlarmBroadcastReceiverMembersInjector;
import com.welvono.sdk.flights.ui.viewmodels.AgentsFilterViewModel;
import com.welvono.sdk.flights.ui.viewmodels.AirportFiltersViewModel;
import com.welvono.sdk.flights.ui.viewmodels.BuyTicketViewModel;
import com.welvono.sdk.flights.ui.viewmodels.ContextFlowViewModelFactory;
import com.welvono.sdk.flights.ui.viewmodels.ContextPrefsFlowViewModelFactory;
import com.welvono.sdk.flights.ui.viewmodels.ContextViewModelFactory;
import com.welvono.sdk.flights.ui.viewmodels.FareViewModelFactory;
import com.welvono.sdk.flights.ui.viewmodels.FilterViewModel;
import com.welvono.sdk.flights.ui.viewmodels.FlightCalendarViewModel;
import com.welvono.sdk.flights.ui.viewmodels.FlightFiltersViewModel2;
import com.welvono.sdk.flights.ui.viewmodels.FlightSearchViewModel;
import com.welvono.sdk.flights.ui.viewmodels.FlightsSearchViewModelFactory;
import com.welvono.sdk.flights.ui.viewmodels.FlightsSearchViewModel;
import com.welvono.sdk.flights.ui.viewmodels.PrefsFlowViewModelFactory;
import com.welvono.sdk.flights.ui.viewmodels.PriceAlertViewModelFactory;
import com.welvono.sdk.flights.ui.viewmodels.FlightResultsViewModel;
import com.welvono.sdk.flights.ui.viewmodels.FlightsFlowViewModelFactory;
import com.welvono.sdk.flights.ui.viewmodels.FlightFiltersViewModel;
import com.welvono.sdk.flights.ui.viewmodels.NoArgViewModelFactory;
import com.welvono.sdk.flights.ui.viewmodels.ResultsModelCreatorImpl;
import com.welvono.sdk.flights.ui.viewmodels.SortViewModel;
import com.welvono.sdk.flights.ui.viewmodels.StateViewModelFactory;
import com.welvono.sdk.flights.ui.viewmodels.TicketCardViewModel;
import com.welvono.sdk.flights.ui.viewmodels.AirportSearchViewModelFactory;
import com.welvono.sdk.flights.ui.viewmodels.DefaultViewModelFactory;
import com.welvono.sdk.flights.ui.viewmodels.AirportFilterViewModel;
import com.welvono.sdk.flights.ui.viewmodels.ResultsModelCreator;
import com.welvono.sdk.flights.ui.viewmodels.FlightFavoritesViewModel;
import com.welvono.sdk.flights.ui.viewmodels.BuilderViewModelFactory;
import com.welvono.sdk.flights.ui.viewmodels.PassengersViewModel;
import com.welvono.sdk.flights.ui.viewmodels.NoArgViewModelFactory2;
import com.welvono.sdk.flights.ui.viewmodels.FlightCalendarViewModel2;
import com.welvono.sdk.flights.ui.viewmodels.MapperViewModelFactory;
import com.welvono.sdk.flights.ui.viewmodels.AirportSelectionViewModel;
import com.welvono.sdk.flights.ui.viewmodels.SearchScreenViewModelFactory;
import com.welvono.sdk.flights.usecases.impl.AirportSearchUseCaseImpl;
import com.welvono.sdk.flights.usecases.impl.BuyTicketLinkUseCaseImpl;
import com.welvono.sdk.flights.usecases.impl.CacheUseCaseFactory;
import com.welvono.sdk.flights.usecases.impl.CalendarPricesUseCaseImpl;
import com.welvono.sdk.flights.usecases.impl.CitiesUseCaseFactory;
import com.welvono.sdk.flights.usecases.impl.FetchUseCaseFactory;
import com.welvono.sdk.flights.usecases.impl.FilterUseCaseFactory;
import com.welvono.sdk.flights.usecases.impl.GeoIpUseCaseImpl;
import com.welvono.sdk.flights.usecases.impl.NearestAirportsUseCaseImpl;
import com.welvono.sdk.flights.usecases.impl.PrefsUseCaseFactory;
import com.welvono.sdk.flights.usecases.impl.RepositoryUseCaseFactory;
import com.welvono.sdk.flights.usecases.impl.SearchAffiliateUseCaseImpl;
import com.welvono.sdk.flights.usecases.impl.ExchangeUseCaseFactory;
import com.welvono.sdk.flights.usecases.impl.SearchResultsUseCaseImpl;
import com.welvono.sdk.flights.usecases.impl.TicketScheduleUseCaseImpl;
import com.welvono.sdk.flights.usecases.impl.TicketsUseCaseFactory;
import com.welvono.sdk.internal.analytics.AnalyticsTracker;
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences;
import com.welvono.sdk.internal.core.prefs.flights.FavoriteFlightsPreferences;
import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferences;
import com.welvono.sdk.internal.di.SdkDependencies;

import api.AffiliateApi;
import api.BuyTicketLinkApi;
import api.NearestPlacesApi;
import api.PlacesAutocompleteApi;
import api.PricesApi;
import api.RawPostApi;
import api.SearchApi;

import api.service.LocationApi;

import app.di2.ProvideAirportsServiceFactory;
import app.di2.ProvideCalendarPriceItemsBuilderFactory;
import app.di2.ProvideCalendarServiceFactory;
import app.di2.ProvideDirectionsServiceFactory;
import app.di2.ProvideFlightItemsBuilderFactory;
import app.di2.ProvideFlightsRetrofitAltFactory;
import app.di2.ProvideFlightsRetrofitFactory;
import app.di2.ProvideOffersApiFactory;
import app.di2.ProvidePriceChartBuilderFactory;
import app.di2.ProvidePricesServiceFactory;
import app.di2.ProvideResultItemsBuilderFactory;
import app.di2.ProvideResultsServiceFactory;
import app.di2.ProvideSearchAffiliateRequestBuilderFactory;
import app.di2.ProvideSearchBuilderFactory;
import app.di2.ProvideSearchServiceFactory;
import app.di2.ProvideTicketItemBuilderFactory;
import app.di2.ProvideTicketItemsBuilderFactory;
import app.di2.ProvideTicketsServiceFactory;
import app.di2.ProvideViewModelFactoryFactory;

import favorites2.FavoriteFlightsRepository;
import repository.FavoriteFlightsRepositoryFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

// Dagger component for the flights feature; all outside dependencies come from SdkDependencies.
public final class FlightsComponent {
  /**
   * The outer class holds no state and cannot be created; callers reach the component only through
   * builder(), which returns a FlightsComponent2 builder.
   */
  private FlightsComponent() {
  }

  /**
   * Returns a new, empty builder on each call; setDependencies must be called on it before
   * build(), or build() fails.
   */
  public static FlightsComponent2.FlightsComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Collects the single required SdkDependencies; calling setDependencies a second time replaces
   * the earlier value.
   */
  private static final class Builder implements FlightsComponent2.FlightsComponentBuilder {
    private SdkDependencies dependencies;

    @Override
    public Builder setDependencies(SdkDependencies dependencies) {
      // A null argument fails here at once, instead of surfacing later when a provider first reads
      // it.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public FlightsComponent2 build() {
      // Throws IllegalStateException if setDependencies was never called, because every adapter
      // provider and direct getter below reads from this object.
      Preconditions.checkBuilderRequirement(dependencies, SdkDependencies.class);
      // Each build() yields a separate component, so two built components do not share their
      // memoized Retrofit instances.
      return new FlightsComponentImpl(dependencies);
    }
  }

  /**
   * Holds the provider graph for one SdkDependencies; the graph is created in full by the
   * constructor, and later inject calls only read the fields.
   */
  private static final class FlightsComponentImpl implements FlightsComponent2 {
    private final FlightsComponentImpl component = this;

    /**
     * Read directly at injection time for analytics, preferences and the language flow, alongside
     * the adapter providers that wrap the same object.
     */
    private final SdkDependencies appDependencies;

    Provider<FlightsPreferences> flightsPrefsProvider;

    Provider<Retrofit.Builder> retrofitBuilderProvider;

    Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Memoized Retrofit built from getRetrofitBuilder() and the shared OkHttpClient; it backs the
     * location, autocomplete, nearest-places, affiliate, search and buy-link APIs.
     */
    Provider<Retrofit> retrofitProvider;

    Provider<LocationApi> locationApiProvider;

    /**
     * Yields the MutableStateFlow<String> returned by getLanguageFlow(), the same flow that
     * fragments receive through injectSearchQuery and injectLocale.
     */
    Provider<MutableStateFlow<String>> searchQueryFlowProvider;

    Provider<GeoIpUseCaseImpl> geoIpUseCaseProvider;

    Provider<PlacesAutocompleteApi> placesAutocompleteApiProvider;

    Provider<AirportSearchUseCaseImpl> airportSearchUseCaseProvider;

    /**
     * Provider for FlightsSearchViewModel, registered under that class in viewModelMap().
     */
    Provider<FlightsSearchViewModel> viewModelDaggerProvider;

    Provider<Retrofit.Builder> networkBuilderProvider;

    /**
     * Second memoized Retrofit, built from getQualifiedRetrofitBuilder() and the same
     * OkHttpClient; the prices API and the raw-post API are the only ones created from it.
     */
    Provider<Retrofit> retrofit;

    Provider<PricesApi> pricesApiProvider;

    /**
     * Shared by flightCalendarViewModelProvider and flightCalendarViewModel2Provider, so both
     * calendar view models draw on one use-case provider.
     */
    Provider<CalendarPricesUseCaseImpl> calendarPricesUseCaseProvider;

    Provider<Context> contextProvider;

    Provider<CalendarPriceItemsBuilder> calendarPriceItemsBuilderProvider;

    Provider<CommonPreferences> commonPrefsProvider;

    Provider<FlightCalendarViewModel> flightCalendarViewModelProvider;

    Provider<AirportItemsBuilder> airportItemsBuilderProvider;

    Provider<NearestPlacesApi> nearestPlacesApiProvider;

    Provider<NearestAirportsUseCaseImpl> nearestAirportsUseCaseProvider;

    Provider<AirportSelectionViewModel> airportSelectionViewModelProvider;

    Provider<AnalyticsTracker> analyticsProvider;

    Provider<SearchAffiliateRequestBuilder> searchAffiliateRequestBuilderProvider;

    Provider<Gson> gsonProvider;

    Provider<AffiliateApi> affiliateApiProvider;

    Provider<SearchAffiliateUseCaseImpl> searchAffiliateUseCaseProvider;

    Provider<SearchApi> searchApiProvider;

    Provider<SearchResultsUseCaseImpl> searchResultsUseCaseProvider;

    /**
     * Backs favoritesRepositoryProvider only; it reads getFlightsPrefsStore(), which is a
     * different getter from the one behind flightsPrefsProvider.
     */
    Provider<FavoriteFlightsPreferences> flightPrefsStoreProvider;

    Provider<FavoriteFlightsRepository> favoritesRepositoryProvider;

    Provider<FlightBuilderF> flightBuilderFProvider;

    Provider<FlightSearchViewModel> flightSearchViewModelProvider;

    Provider<TicketItemsBuilder> ticketItemsBuilderProvider;

    Provider<FlightFavoritesViewModel> flightFavoritesViewModelProvider;

    Provider<PriceChartBuilder> priceChartBuilderProvider;

    Provider<FlightCalendarViewModel2> flightCalendarViewModel2Provider;

    Provider<AirportFiltersViewModel> airportFiltersViewModelProvider;

    Provider<AirportFilterViewModel> airportFilterViewModelProvider;

    Provider<AgentsFilterViewModel> agentsFilterViewModelProvider;

    Provider<FlightFiltersViewModel2> flightFiltersViewModel2Provider;

    Provider<TicketItemsBuilder2> ticketItemsBuilder2Provider;

    Provider<RawPostApi> rawPostApiProvider;

    Provider<TicketScheduleUseCaseImpl> ticketScheduleUseCaseProvider;

    Provider<TicketCardViewModel> ticketCardViewModelProvider;

    Provider<TicketItemBuilder> ticketItemBuilderProvider;

    Provider<FlightResultsViewModel> flightResultsViewModelProvider;

    Provider<BuyTicketLinkApi> buyTicketLinkApiProvider;

    Provider<BuyTicketLinkUseCaseImpl> buyTicketLinkUseCaseProvider;

    Provider<BuyTicketViewModel> buyTicketViewModelProvider;

    Provider<FlightFilterMapper> filterMapperFactoryProvider;

    /**
     * Not a Provider, despite the field name: a ResultsModelCreator over the settings mapper
     * provider, used only by initializeRegistry to make filterViewModelFactoryProvider.
     */
    ResultsModelCreator filterMapperProvider;

    /**
     * Passed as a provider, not as a resolved value, to FiltersFragment; it is the one view-model
     * source that stays outside viewModelMap().
     */
    Provider<FilterViewModel.FilterViewModelFactory> filterViewModelFactoryProvider;

    /**
     * The order of the three calls matters. initializeNetwork reads fields set in the first step,
     * such as retrofitProvider, gsonProvider and contextProvider, and initializeRegistry reads
     * commonPrefsProvider. Reordering the calls would pass still-null fields into the create
     * calls.
     */
    FlightsComponentImpl(SdkDependencies appDependenciesParam) {
      this.appDependencies = appDependenciesParam;
      injectSearchTicketsFragmentMember(appDependenciesParam);
      initializeNetwork(appDependenciesParam);
      initializeRegistry(appDependenciesParam);
    }

    /**
     * First wiring step, which injects no object. It creates the SdkDependencies adapters, both
     * memoized Retrofit providers, and the APIs, use cases and view-model providers for search,
     * calendar and airport selection.
     */
    private void injectSearchTicketsFragmentMember(final SdkDependencies appDependenciesParam) {
      this.flightsPrefsProvider = new FlightPrefsProvider(appDependenciesParam);
      this.retrofitBuilderProvider = new RetrofitBuilderProvider(appDependenciesParam);
      this.okHttpClientProvider = new OkHttpClientProvider(appDependenciesParam);
      // DoubleCheck memoizes: the first get() reads the builder and client and builds a Retrofit,
      // and every later get() returns that same instance, so all API providers over
      // retrofitProvider share it.
      this.retrofitProvider = DoubleCheck.provider(ProvideFlightsRetrofitAltFactory.create(retrofitBuilderProvider, okHttpClientProvider));
      this.locationApiProvider = ProvideOffersApiFactory.create(retrofitProvider);
      this.searchQueryFlowProvider = new SearchQueryFlowProvider(appDependenciesParam);
      // The geo-IP and airport-search use cases each pair their API with the language flow; both
      // are reused by more than one view-model provider below.
      this.geoIpUseCaseProvider = CitiesUseCaseFactory.create(locationApiProvider, searchQueryFlowProvider);
      this.placesAutocompleteApiProvider = ProvideDirectionsServiceFactory.create(retrofitProvider);
      this.airportSearchUseCaseProvider = ExchangeUseCaseFactory.create(placesAutocompleteApiProvider, searchQueryFlowProvider);
      // The raw Provider casts let providers typed to the Impl classes fill parameters declared
      // with another element type; the compiler does not check those element types.
      this.viewModelDaggerProvider = PriceAlertViewModelFactory.create(flightsPrefsProvider, (Provider) geoIpUseCaseProvider, (Provider) airportSearchUseCaseProvider);
      this.networkBuilderProvider = new NetworkRetrofitBuilderProvider(appDependenciesParam);
      // Same OkHttpClient as retrofitProvider but the qualified builder; it is memoized too, so
      // that builder is read once per component.
      this.retrofit = DoubleCheck.provider(ProvideFlightsRetrofitFactory.create(networkBuilderProvider, okHttpClientProvider));
      this.pricesApiProvider = ProvideCalendarServiceFactory.create(retrofit);
      this.calendarPricesUseCaseProvider = FetchUseCaseFactory.create(pricesApiProvider);
      // The adapter reads Context on every get(); nothing at this level caches it.
      this.contextProvider = new ContextProvider(appDependenciesParam);
      this.calendarPriceItemsBuilderProvider = ProvideCalendarPriceItemsBuilderFactory.create(contextProvider);
      this.commonPrefsProvider = new CommonPrefsProvider(appDependenciesParam);
      // The calendar view model combines the shared prices use case, a context-backed item builder
      // and common preferences.
      this.flightCalendarViewModelProvider = FareViewModelFactory.create((Provider) calendarPricesUseCaseProvider, calendarPriceItemsBuilderProvider, commonPrefsProvider);
      this.airportItemsBuilderProvider = ProvideSearchBuilderFactory.create(contextProvider);
      // Nearest-places lookups go through the first Retrofit, while calendar prices above went
      // through the second.
      this.nearestPlacesApiProvider = ProvideAirportsServiceFactory.create(retrofitProvider);
      this.nearestAirportsUseCaseProvider = FilterUseCaseFactory.create(nearestPlacesApiProvider, searchQueryFlowProvider);
      // Reuses airportSearchUseCaseProvider, the same provider that feeds FlightsSearchViewModel,
      // and adds nearest-airport lookups and the airport item builder.
      this.airportSelectionViewModelProvider = SearchScreenViewModelFactory.create(contextProvider, flightsPrefsProvider, airportItemsBuilderProvider, (Provider) nearestAirportsUseCaseProvider, (Provider) airportSearchUseCaseProvider);
      this.analyticsProvider = new AnalyticsProvider(appDependenciesParam);
      // The request builder takes context, common preferences and the language flow;
      // flightSearchViewModelProvider consumes it in the second step.
      this.searchAffiliateRequestBuilderProvider = ProvideSearchAffiliateRequestBuilderFactory.create(contextProvider, commonPrefsProvider, searchQueryFlowProvider);
      this.gsonProvider = new GsonProvider(appDependenciesParam);
    }

    /**
     * Second wiring step, covering the search, favorites, calendar chart, filter, ticket-card,
     * results and buy-ticket chains; every first-step provider it reads must already be assigned.
     */
    private void initializeNetwork(final SdkDependencies appDependenciesParam) {
      this.affiliateApiProvider = ProvideSearchServiceFactory.create(retrofitProvider);
      // The affiliate-search and result-search use cases take the same Gson, context and
      // preferences and differ only in the service, and both services come from retrofitProvider.
      this.searchAffiliateUseCaseProvider = CacheUseCaseFactory.create(gsonProvider, contextProvider, commonPrefsProvider, affiliateApiProvider);
      this.searchApiProvider = ProvideResultsServiceFactory.create(retrofitProvider);
      this.searchResultsUseCaseProvider = TicketsUseCaseFactory.create(gsonProvider, contextProvider, commonPrefsProvider, searchApiProvider);
      this.flightPrefsStoreProvider = new FlightPrefsStoreProvider(appDependenciesParam);
      // The favorites repository is built over the favorites preference store;
      // flightSearchViewModelProvider and flightFavoritesViewModelProvider both take it.
      this.favoritesRepositoryProvider = FavoriteFlightsRepositoryFactory.create(flightPrefsStoreProvider);
      this.flightBuilderFProvider = ProvideFlightItemsBuilderFactory.create(contextProvider, commonPrefsProvider, searchQueryFlowProvider);
      // The widest view model in the graph: context, analytics, common preferences, the affiliate
      // request builder, both search use cases, favorites, the item builder and flight
      // preferences.
      this.flightSearchViewModelProvider = FlightsSearchViewModelFactory.create(contextProvider, analyticsProvider, commonPrefsProvider, searchAffiliateRequestBuilderProvider, (Provider) searchAffiliateUseCaseProvider, (Provider) searchResultsUseCaseProvider, favoritesRepositoryProvider, flightBuilderFProvider, flightsPrefsProvider);
      this.ticketItemsBuilderProvider = ProvideTicketItemsBuilderFactory.create(contextProvider);
      // Favorites view model: analytics, the shared favorites repository and a context-only ticket
      // items builder.
      this.flightFavoritesViewModelProvider = BuilderViewModelFactory.create(analyticsProvider, favoritesRepositoryProvider, ticketItemsBuilderProvider);
      this.priceChartBuilderProvider = ProvidePriceChartBuilderFactory.create(contextProvider);
      // Second calendar view model: the same prices use case as the first, paired with a price
      // chart builder in place of the calendar item builder.
      this.flightCalendarViewModel2Provider = MapperViewModelFactory.create((Provider) calendarPricesUseCaseProvider, priceChartBuilderProvider);
      // The four filter view models that follow all take common preferences and the language flow;
      // only this one and flightFiltersViewModel2Provider also take context.
      this.airportFiltersViewModelProvider = ContextPrefsFlowViewModelFactory.create(contextProvider, commonPrefsProvider, searchQueryFlowProvider);
      this.airportFilterViewModelProvider = StateViewModelFactory.create(commonPrefsProvider, searchQueryFlowProvider);
      this.agentsFilterViewModelProvider = PrefsFlowViewModelFactory.create(commonPrefsProvider, searchQueryFlowProvider);
      this.flightFiltersViewModel2Provider = ContextFlowViewModelFactory.create(contextProvider, commonPrefsProvider, searchQueryFlowProvider);
      this.ticketItemsBuilder2Provider = ProvideResultItemsBuilderFactory.create(contextProvider, commonPrefsProvider, searchQueryFlowProvider);
      // The raw-post API is built from the qualified retrofit, unlike the ticket and buy-link APIs
      // around it.
      this.rawPostApiProvider = ProvidePricesServiceFactory.create(retrofit);
      this.ticketScheduleUseCaseProvider = RepositoryUseCaseFactory.create(rawPostApiProvider);
      // The ticket-card view model shares searchResultsUseCaseProvider with
      // flightSearchViewModelProvider and adds the schedule use case built over the raw-post API.
      this.ticketCardViewModelProvider = AirportSearchViewModelFactory.create(contextProvider, commonPrefsProvider, ticketItemsBuilder2Provider, flightsPrefsProvider, (Provider) ticketScheduleUseCaseProvider, (Provider) searchResultsUseCaseProvider, searchQueryFlowProvider);
      this.ticketItemBuilderProvider = ProvideTicketItemBuilderFactory.create(contextProvider, commonPrefsProvider, searchQueryFlowProvider);
      // The results view model needs no network provider: preferences, an item builder and the
      // language flow.
      this.flightResultsViewModelProvider = FlightsFlowViewModelFactory.create(commonPrefsProvider, flightsPrefsProvider, ticketItemBuilderProvider, searchQueryFlowProvider);
      this.buyTicketLinkApiProvider = ProvideTicketsServiceFactory.create(retrofitProvider);
      // The buy-link use case takes context, common preferences and its API from retrofitProvider;
      // buyTicketViewModelProvider wraps it with context.
      this.buyTicketLinkUseCaseProvider = PrefsUseCaseFactory.create(contextProvider, commonPrefsProvider, buyTicketLinkApiProvider);
      this.buyTicketViewModelProvider = ContextViewModelFactory.create(contextProvider, (Provider) buyTicketLinkUseCaseProvider);
    }

    /**
     * Third wiring step, building the filter view-model chain: a mapper from common preferences, a
     * ResultsModelCreator over it, then a provider of FilterViewModel.FilterViewModelFactory for
     * FiltersFragment.
     */
    private void initializeRegistry(final SdkDependencies appDependenciesParam) {
      this.filterMapperFactoryProvider = SettingsMapperFactory.create(commonPrefsProvider);
      this.filterMapperProvider = ResultsModelCreator.create(filterMapperFactoryProvider);
      this.filterViewModelFactoryProvider = ResultsModelCreatorImpl.create(filterMapperProvider);
    }

    /**
     * Each public inject overload forwards to the private injectMembers overload of the same
     * static type. Java picks that overload at compile time, so a target passed under a parent
     * type would receive only the parent's members.
     */
    @Override
    public void inject(SearchTicketsFragment searchTicketsFragment) {
      injectMembers(searchTicketsFragment);
    }

    @Override
    public void inject(CalendarFragment calendarFragment) {
      injectMembers(calendarFragment);
    }

    @Override
    public void inject(PassengersFragment passengersFragment) {
      injectMembers(passengersFragment);
    }

    @Override
    public void inject(SearchAirportsFragment searchAirportsFragment) {
      injectMembers(searchAirportsFragment);
    }

    @Override
    public void inject(FiltersFragment filtersFragment) {
      injectMembers(filtersFragment);
    }

    @Override
    public void inject(FilterSortFragment filterSortFragment) {
      injectMembers(filterSortFragment);
    }

    @Override
    public void inject(FilterAirportsFragment filterAirportsFragment) {
      injectMembers(filterAirportsFragment);
    }

    @Override
    public void inject(FilterTransferAirportsFragment filterTransferAirportsFragment) {
      injectMembers(filterTransferAirportsFragment);
    }

    @Override
    public void inject(FilterAgentsFragment filterAgentsFragment) {
      injectMembers(filterAgentsFragment);
    }

    @Override
    public void inject(FilterAirlinesFragment filterAirlinesFragment) {
      injectMembers(filterAirlinesFragment);
    }

    @Override
    public void inject(SearchResultsFragment searchResultsFragment) {
      injectMembers(searchResultsFragment);
    }

    @Override
    public void inject(TicketCardFragment ticketCardFragment) {
      injectMembers(ticketCardFragment);
    }

    /**
     * The share dialog receives analytics only, with no view-model factory.
     */
    @Override
    public void inject(ShareDialog shareDialog) {
      injectMembers(shareDialog);
    }

    @Override
    public void inject(SellersFragment sellersFragment) {
      injectMembers(sellersFragment);
    }

    @Override
    public void inject(FlightsFavoritesFragment flightsFavoritesFragment) {
      injectMembers(flightsFavoritesFragment);
    }

    @Override
    public void inject(BuyTicketFragment buyTicketFragment) {
      injectMembers(buyTicketFragment);
    }

    @Override
    public void inject(PriceChartDialogFragment priceChartDialogFragment) {
      injectMembers(priceChartDialogFragment);
    }

    /**
     * The alarm receiver receives flight preferences only, and no view-model machinery is built
     * for it.
     */
    @Override
    public void inject(AlarmBroadcastReceiver alarmBroadcastReceiver) {
      injectMembers(alarmBroadcastReceiver);
    }

    /**
     * This helper is the only target fed by createSearchAirportsUseCase rather than by a provider
     * field.
     */
    @Override
    public void inject(FlightSearchLinkUtil flightSearchLinkUtil) {
      injectMembers(flightSearchLinkUtil);
    }

    /**
     * checkNotNullFromComponent throws NullPointerException if a getter returns null.
     * provideViewModelFactory() rebuilds the map and requests a factory on each call, so each
     * injection gets its own factory reference.
     */
    private SearchTicketsFragment injectMembers(SearchTicketsFragment instance) {
      SearchTicketsFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsTracker()));
      SearchTicketsFragmentInjector.injectViewModelFactory(instance, provideViewModelFactory());
      return instance;
    }

    private CalendarFragment injectMembers(CalendarFragment instance) {
      CalendarFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsTracker()));
      CalendarFragmentInjector.injectViewModelFactory(instance, provideViewModelFactory());
      return instance;
    }

    private PassengersFragment injectMembers(PassengersFragment instance) {
      PassengersFragmentMembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsTracker()));
      PassengersFragmentMembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
      return instance;
    }

    private SearchAirportsFragment injectMembers(SearchAirportsFragment instance) {
      SearchAirportsFragmentMembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsTracker()));
      SearchAirportsFragmentMembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
      return instance;
    }

    /**
     * Receives the most members of any target, and it is the only one given
     * filterViewModelFactoryProvider. Its injectSearchQuery argument is the flow from
     * getLanguageFlow().
     */
    private FiltersFragment injectMembers(FiltersFragment instance) {
      FiltersFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsTracker()));
      FiltersFragmentInjector.injectViewModelFactory(instance, provideViewModelFactory());
      FiltersFragmentInjector.injectFiltersViewModel(instance, filterViewModelFactoryProvider);
      FiltersFragmentInjector.injectCommonPrefs(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCommonPrefs()));
      FiltersFragmentInjector.injectSearchQuery(instance, Preconditions.checkNotNullFromComponent(appDependencies.getLanguageFlow()));
      return instance;
    }

    /**
     * The sort fragment receives only the view-model factory, with no analytics or preferences.
     */
    private FilterSortFragment injectMembers(FilterSortFragment instance) {
      FilterSortFragmentInjector.injectViewModelFactory(instance, provideViewModelFactory());
      return instance;
    }

    /**
     * The airport, transfer-airport, agent and airline filter fragments each receive the same four
     * members: analytics, common preferences, the language flow and the view-model factory.
     */
    private FilterAirportsFragment injectMembers(FilterAirportsFragment instance) {
      FilterAirportsFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsTracker()));
      FilterAirportsFragmentInjector.injectCommonPrefs(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCommonPrefs()));
      FilterAirportsFragmentInjector.injectSearchQuery(instance, Preconditions.checkNotNullFromComponent(appDependencies.getLanguageFlow()));
      FilterAirportsFragmentInjector.injectViewModelFactory(instance, provideViewModelFactory());
      return instance;
    }

    private FilterTransferAirportsFragment injectMembers(FilterTransferAirportsFragment instance) {
      FilterTransferAirportsFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsTracker()));
      FilterTransferAirportsFragmentInjector.injectCommonPrefs(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCommonPrefs()));
      FilterTransferAirportsFragmentInjector.injectSearchQuery(instance, Preconditions.checkNotNullFromComponent(appDependencies.getLanguageFlow()));
      FilterTransferAirportsFragmentInjector.injectViewModelFactory(instance, provideViewModelFactory());
      return instance;
    }

    private FilterAgentsFragment injectMembers(FilterAgentsFragment instance) {
      FilterAgentsFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsTracker()));
      FilterAgentsFragmentInjector.injectCommonPrefs(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCommonPrefs()));
      FilterAgentsFragmentInjector.injectSearchQuery(instance, Preconditions.checkNotNullFromComponent(appDependencies.getLanguageFlow()));
      FilterAgentsFragmentInjector.injectViewModelFactory(instance, provideViewModelFactory());
      return instance;
    }

    private FilterAirlinesFragment injectMembers(FilterAirlinesFragment instance) {
      FilterAirlinesFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsTracker()));
      FilterAirlinesFragmentInjector.injectCommonPrefs(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCommonPrefs()));
      FilterAirlinesFragmentInjector.injectSearchQuery(instance, Preconditions.checkNotNullFromComponent(appDependencies.getLanguageFlow()));
      FilterAirlinesFragmentInjector.injectViewModelFactory(instance, provideViewModelFactory());
      return instance;
    }

    /**
     * Besides common preferences, it also takes flight preferences, and it receives the language
     * flow under injectLocale instead of injectSearchQuery.
     */
    private SearchResultsFragment injectMembers(SearchResultsFragment instance) {
      SearchResultsFragmentMembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsTracker()));
      SearchResultsFragmentMembersInjector.injectCommonPrefs(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCommonPrefs()));
      SearchResultsFragmentMembersInjector.injectFlightPrefs(instance, Preconditions.checkNotNullFromComponent(appDependencies.getFlightsPrefs()));
      SearchResultsFragmentMembersInjector.injectVmFactory(instance, provideViewModelFactory());
      SearchResultsFragmentMembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(appDependencies.getLanguageFlow()));
      return instance;
    }

    /**
     * The ticket card gets both preference objects along with analytics and the factory.
     */
    private TicketCardFragment injectMembers(TicketCardFragment instance) {
      TicketCardFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsTracker()));
      TicketCardFragmentInjector.injectCommonPrefs(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCommonPrefs()));
      TicketCardFragmentInjector.injectFlightsPrefs(instance, Preconditions.checkNotNullFromComponent(appDependencies.getFlightsPrefs()));
      TicketCardFragmentInjector.injectViewModelFactory(instance, provideViewModelFactory());
      return instance;
    }

    private ShareDialog injectMembers(ShareDialog instance) {
      ShareDialogInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsTracker()));
      return instance;
    }

    /**
     * The sellers fragment takes the same four members as the ticket card, in a different order.
     */
    private SellersFragment injectMembers(SellersFragment instance) {
      SellersFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsTracker()));
      SellersFragmentInjector.injectViewModelFactory(instance, provideViewModelFactory());
      SellersFragmentInjector.injectCommonPrefs(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCommonPrefs()));
      SellersFragmentInjector.injectFlightsPrefs(instance, Preconditions.checkNotNullFromComponent(appDependencies.getFlightsPrefs()));
      return instance;
    }

    /**
     * Favorites receives the factory and analytics only; its repository is reached through the
     * view model that the factory creates.
     */
    private FlightsFavoritesFragment injectMembers(FlightsFavoritesFragment instance) {
      FlightsFavoritesFragmentMembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
      FlightsFavoritesFragmentMembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsTracker()));
      return instance;
    }

    /**
     * The buy-ticket fragment adds common preferences to the factory and analytics.
     */
    private BuyTicketFragment injectMembers(BuyTicketFragment instance) {
      BuyTicketFragmentInjector.injectViewModelFactory(instance, provideViewModelFactory());
      BuyTicketFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsTracker()));
      BuyTicketFragmentInjector.injectCommonPrefs(instance, Preconditions.checkNotNullFromComponent(appDependencies.getCommonPrefs()));
      return instance;
    }

    /**
     * The price chart dialog receives analytics and the factory; its view model comes from the
     * FlightCalendarViewModel2 entry.
     */
    private PriceChartDialogFragment injectMembers(PriceChartDialogFragment instance) {
      PriceChartDialogFragmentMembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalyticsTracker()));
      PriceChartDialogFragmentMembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
      return instance;
    }

    /**
     * Flight preferences are read straight from appDependencies, not through flightsPrefsProvider,
     * although both resolve to the same getter.
     */
    private AlarmBroadcastReceiver injectMembers(AlarmBroadcastReceiver instance) {
      AlarmBroadcastReceiverMembersInjector.injectFlightsPrefs(instance, Preconditions.checkNotNullFromComponent(appDependencies.getFlightsPrefs()));
      return instance;
    }

    /**
     * The use case is built directly on each injection, so every helper instance gets its own
     * AirportSearchUseCaseImpl instead of one from airportSearchUseCaseProvider.
     */
    private FlightSearchLinkUtil injectMembers(FlightSearchLinkUtil instance) {
      FlightSearchLinkUtil_MembersInjector.injectSearchAirportsUseCase(instance, createSearchAirportsUseCase());
      return instance;
    }

    /**
     * Rebuilds the class-to-provider map on every call. Its 16 entries match the expected size: 13
     * values are constructor-set fields sharing their provider chains, and PassengersViewModel,
     * FlightFiltersViewModel and SortViewModel come from no-argument factories created inline.
     * ImmutableMap's build() throws IllegalArgumentException if a class is put twice. Raw casts
     * let each specific provider stand as a Provider<ViewModel>.
     */
    Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelMap() {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(16).put(FlightsSearchViewModel.class, (Provider) viewModelDaggerProvider).put(FlightCalendarViewModel.class, (Provider) flightCalendarViewModelProvider).put(PassengersViewModel.class, (Provider) NoArgViewModelFactory2.create()).put(AirportSelectionViewModel.class, (Provider) airportSelectionViewModelProvider).put(FlightSearchViewModel.class, (Provider) flightSearchViewModelProvider).put(FlightFavoritesViewModel.class, (Provider) flightFavoritesViewModelProvider).put(FlightCalendarViewModel2.class, (Provider) flightCalendarViewModel2Provider).put(AirportFiltersViewModel.class, (Provider) airportFiltersViewModelProvider).put(AirportFilterViewModel.class, (Provider) airportFilterViewModelProvider).put(FlightFiltersViewModel.class, (Provider) NoArgViewModelFactory.create()).put(AgentsFilterViewModel.class, (Provider) agentsFilterViewModelProvider).put(FlightFiltersViewModel2.class, (Provider) flightFiltersViewModel2Provider).put(SortViewModel.class, (Provider) DefaultViewModelFactory.create()).put(TicketCardViewModel.class, (Provider) ticketCardViewModelProvider).put(FlightResultsViewModel.class, (Provider) flightResultsViewModelProvider).put(BuyTicketViewModel.class, (Provider) buyTicketViewModelProvider).build();
    }

    /**
     * Calls get() on the memoized retrofitProvider, so it reuses the Retrofit shared with the
     * other API providers; if nothing has called get() yet, this call triggers its creation.
     */
    PlacesAutocompleteApi placesAutocompleteApi() {
      return ProvideDirectionsServiceFactory.provideDirectionsService(retrofitProvider.get());
    }

    /**
     * Builds a new instance on every call from the autocomplete API and the language flow,
     * null-checked here. These are the same kinds of input that airportSearchUseCaseProvider
     * receives, taken without going through that provider.
     */
    AirportSearchUseCaseImpl createSearchAirportsUseCase() {
      return new AirportSearchUseCaseImpl(placesAutocompleteApi(), Preconditions.checkNotNullFromComponent(appDependencies.getLanguageFlow()));
    }

    /**
     * Wraps a freshly built viewModelMap(); each injectMembers overload that needs a factory calls
     * this once per target.
     */
    ViewModelProvider.Factory provideViewModelFactory() {
      return ProvideViewModelFactoryFactory.provideViewModelFactory(viewModelMap());
    }
  }

  /**
   * Adapts getFlightsPrefs() to a provider, reading it on every get() and throwing
   * NullPointerException if it returns null; the adapters below follow the same pattern for their
   * own getter.
   */
  private static final class FlightPrefsProvider implements Provider<FlightsPreferences> {
    private final SdkDependencies dependencies;

    FlightPrefsProvider(SdkDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public FlightsPreferences get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFlightsPrefs());
    }
  }

  /**
   * Reads getRetrofitBuilder(); it is consumed only by the memoized retrofitProvider, so the
   * builder is taken when that Retrofit is first created.
   */
  private static final class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final SdkDependencies dependencies;

    RetrofitBuilderProvider(SdkDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getRetrofitBuilder());
    }
  }

  /**
   * One client source for both Retrofit instances, so both share whatever configuration the
   * supplied OkHttpClient carries.
   */
  private static final class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final SdkDependencies dependencies;

    OkHttpClientProvider(SdkDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getHttpClient());
    }
  }

  /**
   * Supplies getLanguageFlow() to the many use cases, item builders and view models that take the
   * flow.
   */
  private static final class SearchQueryFlowProvider implements Provider<MutableStateFlow<String>> {
    private final SdkDependencies dependencies;

    SearchQueryFlowProvider(SdkDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MutableStateFlow<String> get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getLanguageFlow());
    }
  }

  /**
   * Reads getQualifiedRetrofitBuilder(), which feeds only the second Retrofit, the one behind the
   * prices and raw-post APIs.
   */
  private static final class NetworkRetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final SdkDependencies dependencies;

    NetworkRetrofitBuilderProvider(SdkDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getQualifiedRetrofitBuilder());
    }
  }

  /**
   * Context feeds the item builders, several use cases and several view models; it is re-read on
   * every get().
   */
  private static final class ContextProvider implements Provider<Context> {
    private final SdkDependencies dependencies;

    ContextProvider(SdkDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getContext());
    }
  }

  /**
   * The most widely used adapter; several injectMembers overloads also read the same getter
   * directly instead of going through this provider.
   */
  private static final class CommonPrefsProvider implements Provider<CommonPreferences> {
    private final SdkDependencies dependencies;

    CommonPrefsProvider(SdkDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public CommonPreferences get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getCommonPrefs());
    }
  }

  /**
   * Only the search and favorites view-model providers go through this adapter; fragments read
   * analytics directly from appDependencies.
   */
  private static final class AnalyticsProvider implements Provider<AnalyticsTracker> {
    private final SdkDependencies dependencies;

    AnalyticsProvider(SdkDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsTracker());
    }
  }

  /**
   * Gson reaches only the affiliate-search and result-search use cases.
   */
  private static final class GsonProvider implements Provider<Gson> {
    private final SdkDependencies dependencies;

    GsonProvider(SdkDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getGson());
    }
  }

  /**
   * Reads getFlightsPrefsStore(), which only the favorites repository provider consumes.
   */
  private static final class FlightPrefsStoreProvider implements Provider<FavoriteFlightsPreferences> {
    private final SdkDependencies dependencies;

    FlightPrefsStoreProvider(SdkDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public FavoriteFlightsPreferences get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFlightsPrefsStore());
    }
  }
}
