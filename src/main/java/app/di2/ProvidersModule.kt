/*
 * Supplies the flights feature's graph with its view-model factory, Retrofit API clients and UI
 * item builders. Each API interface is made by retrofit.create from one of two qualified Retrofit
 * instances built in RetrofitModule: PrefsQualifier for prices and raw posts, ContextQualifier for
 * the rest. The builders take a Context and, for some, CommonPreferences plus the
 * LanguageFlowQualifier language flow. None of these providers is scoped, so Dagger calls them
 * again for each injection and a new proxy or builder is made each time.
 */
package app.di2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.AffiliateApi
import api.BuyTicketLinkApi
import api.NearestPlacesApi
import api.PlacesAutocompleteApi
import api.PricesApi
import api.RawPostApi
import api.SearchApi
import api.service.LocationApi
import com.welvono.sdk.flights.ui.builders.AirportItemsBuilder
import com.welvono.sdk.flights.ui.builders.CalendarPriceItemsBuilder
import com.welvono.sdk.flights.ui.builders.FlightBuilderF
import com.welvono.sdk.flights.ui.builders.PriceChartBuilder
import com.welvono.sdk.flights.ui.builders.SearchAffiliateRequestBuilder
import com.welvono.sdk.flights.ui.builders.TicketItemBuilder
import com.welvono.sdk.flights.ui.builders.TicketItemsBuilder
import com.welvono.sdk.flights.ui.builders.TicketItemsBuilder2
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.core.utils.ViewModelFactory
import com.welvono.sdk.internal.di.ContextQualifier
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import com.welvono.sdk.internal.di.PrefsQualifier
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Retrofit

@Module
internal object ProvidersModule {

    /**
     * The map is filled by the IntoMap bindings in ViewModelBindings. Because its values are
     * Provider objects, building the map constructs no view model. JvmSuppressWildcards stops
     * Kotlin from emitting Provider<? extends ViewModel>, which would not match the map type
     * Dagger generates.
     */
    @Provides
    fun provideViewModelFactory(
        viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): ViewModelProvider.Factory = ViewModelFactory(viewModels)

    /**
     * Uses the PrefsQualifier Retrofit, which starts from a different builder than the
     * ContextQualifier one but shares its base URL and client.
     */
    @Provides
    fun providePricesApi(
        @PrefsQualifier retrofit: Retrofit
    ): PricesApi = retrofit.create(PricesApi::class.java)

    @Provides
    fun provideLocationApi(
        @ContextQualifier retrofit: Retrofit
    ): LocationApi = retrofit.create(LocationApi::class.java)

    @Provides
    fun provideNearestPlacesApi(
        @ContextQualifier retrofit: Retrofit
    ): NearestPlacesApi = retrofit.create(NearestPlacesApi::class.java)

    @Provides
    fun provideAffiliateApi(
        @ContextQualifier retrofit: Retrofit
    ): AffiliateApi = retrofit.create(AffiliateApi::class.java)

    @Provides
    fun providePlacesAutocompleteApi(
        @ContextQualifier retrofit: Retrofit
    ): PlacesAutocompleteApi = retrofit.create(PlacesAutocompleteApi::class.java)

    @Provides
    fun provideSearchApi(
        @ContextQualifier retrofit: Retrofit
    ): SearchApi = retrofit.create(SearchApi::class.java)

    @Provides
    fun provideRawPostApi(
        @PrefsQualifier retrofit: Retrofit
    ): RawPostApi = retrofit.create(RawPostApi::class.java)

    @Provides
    fun provideBuyTicketLinkApi(
        @ContextQualifier retrofit: Retrofit
    ): BuyTicketLinkApi = retrofit.create(BuyTicketLinkApi::class.java)

    /**
     * The return type is inferred from the constructor, so the graph exposes the builder class
     * itself.
     */
    @Provides
    fun provideFlightBuilderF(
        context: Context,
        commonPrefs: CommonPreferences,
        @LanguageFlowQualifier locale: MutableStateFlow<String?>
    ) = FlightBuilderF(context, commonPrefs, locale)

    @Provides
    fun provideTicketItemBuilder(
        context: Context,
        commonPrefs: CommonPreferences,
        @LanguageFlowQualifier locale: MutableStateFlow<String>
    ) = TicketItemBuilder(context, commonPrefs, locale)

    /**
     * The builders from here on that take only a Context receive no preferences or language flow.
     */
    @Provides
    fun providePriceChartBuilder(
        context: Context
    ) = PriceChartBuilder(context)

    @Provides
    fun provideAirportItemsBuilder(
        context: Context
    ) = AirportItemsBuilder(context)

    @Provides
    fun provideCalendarPriceItemsBuilder(
        context: Context
    ) = CalendarPriceItemsBuilder(context)

    @Provides
    fun provideTicketItemsBuilder(
        context: Context
    ) = TicketItemsBuilder(context)

    @Provides
    fun provideTicketItemsBuilder2(
        context: Context,
        commonPrefs: CommonPreferences,
        @LanguageFlowQualifier locale: MutableStateFlow<String?>
    ) = TicketItemsBuilder2(context, commonPrefs, locale)

    @Provides
    fun provideSearchAffiliateRequestBuilder(
        context: Context,
        commonPrefs: CommonPreferences,
        @LanguageFlowQualifier locale: MutableStateFlow<String>
    ) = SearchAffiliateRequestBuilder(context, commonPrefs, locale)
}
