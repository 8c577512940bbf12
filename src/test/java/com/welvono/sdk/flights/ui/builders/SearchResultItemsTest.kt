/*
 * Runs real searches through the SDK's use cases against the StandInRule server. The OkHttp
 * client, Retrofit and Gson are wired by hand from the DI modules' provider functions. search()
 * starts a round-trip search and then polls for results, sending the saved filter's filters and
 * sort, until a chunk is marked over, for at most ten polls. FlightBuilderF turns the final chunk
 * into items. The second test sends wishes to FilterViewModel, takes the filter from its apply
 * side effect, and searches again with it, so the sheet's output really reaches the request.
 */
package com.welvono.sdk.flights.ui.builders

import android.content.Context
import api.AffiliateApi
import api.SearchApi
import app.di2.RetrofitModule
import app.flights.items.FlightTicketItem
import app.flights.search.buildFilters
import com.welvono.sdk.config.SdkConfig
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.flights.ui.viewmodels.CurrencyProvider
import com.welvono.sdk.flights.ui.viewmodels.SavedFilter
import com.welvono.sdk.flights.usecases.impl.SearchAffiliateUseCaseImpl
import com.welvono.sdk.flights.usecases.impl.SearchResultsUseCaseImpl
import com.welvono.sdk.flights.utils.SearchResultsSorting
import com.welvono.sdk.internal.core.di.CoreModule
import com.welvono.sdk.internal.core.prefs.common.CommonPreferencesImpl
import com.welvono.sdk.internal.domain.common.calendar.SelectedDates
import com.welvono.sdk.internal.domain.flights.FiltersRequestDTO
import com.welvono.sdk.internal.domain.flights.PassengersRequestDTO
import com.welvono.sdk.internal.domain.flights.SearchResultsRequestDTO
import com.welvono.sdk.internal.domain.flights.SearchResultsResponseDTO
import com.welvono.sdk.internal.domain.info.CurrencyDTO
import com.welvono.sdk.internal.network.di.NetworkModule
import flightapi.standin.StandInRule
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import android.os.Looper
import com.welvono.sdk.flights.ui.mappers.FlightFilterMapper
import com.welvono.sdk.flights.ui.viewmodels.FilterViewModel
import com.welvono.sdk.flights.utils.FlightPriceDisplay
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import kotlinx.coroutines.flow.first
import com.welvono.sdk.internal.ui.base.sendWish
import org.junit.ClassRule
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import com.welvono.sdk.internal.network.londonIstanbulRoundTrip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The results list as the results screen builds it: a search started and polled to the stop marker
 * against the API stand-in, the last chunk turned into ticket cards by the item builder, with the
 * filters sheet's saved filter and sort sent on the way.
 */
@RunWith(RobolectricTestRunner::class)
class SearchResultItemsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * provideGson is the same provider the app's graph uses, so the JSON is parsed as the app
     * parses it.
     */
    private val gson = CoreModule.provideGson()
    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private val commonPrefs = CommonPreferencesImpl(context.getSharedPreferences("ta_common_prefs", 0), gson)
    /**
     * These fixed dates feed buildFilters on every poll, and the second test checks the filtered
     * departures against the departure date.
     */
    private val dates = SelectedDates.FlightDates(LocalDate.of(2031, 5, 14), LocalDate.of(2031, 5, 21))

    private fun search(filter: SavedFilter): SearchResultsResponseDTO = runBlocking {
        // The config is set before the client is built, and the requests that follow run under it.
        TravelSdk.updateConfig(SdkConfig(marker = "777", apiKey = "test-key", appId = "test-app"))
        val client = NetworkModule.provideOkHttpClient(
            context,
            NetworkModule.provideBaseUrlInterceptor(),
            NetworkModule.provideUserAgentInterceptor(),
            NetworkModule.provideLoggingInterceptor(),
        )
        val retrofit = RetrofitModule.provideRetrofitAlt(NetworkModule.provideGsonRetrofitBuilder(gson), client)
        // getOrThrow turns a failed start into an exception, so the test stops there and never
        // polls with no search id.
        val start = SearchAffiliateUseCaseImpl(gson, context, commonPrefs, retrofit.create(AffiliateApi::class.java))
            .searchAffiliate(
                londonIstanbulRoundTrip(PassengersRequestDTO(1, 0, 0))
            ).getOrThrow()
        val results = SearchResultsUseCaseImpl(gson, context, commonPrefs, retrofit.create(SearchApi::class.java))
        var chunk: SearchResultsResponseDTO? = null
        var polls = 0
        // do-while always polls at least once. The loop stops when the chunk is over or after ten
        // polls, and the assertion after it fails if ten polls were not enough.
        do {
            polls++
            // Each poll sends the last chunk's timestamp, as the results view model does.
            val last = chunk?.lastUpdateTimestamp ?: 0L
            // The URL is the host returned by the start call, with a scheme and the results path
            // added. order is the sort's id taken from the saved filter.
            chunk = results.searchTickets(
                url = "https://" + start.resultsUrl + "/search/wl/results", searchId = start.searchId,
                pricePerPerson = false, order = filter.selectedSort.sortId,
                dto = SearchResultsRequestDTO(filter.buildFilters(dates, null), last), searchByAirport = false,
            ).getOrThrow()!!
        } while (!chunk!!.isOver && polls < 10)
        assertTrue(chunk!!.isOver)
        chunk!!
    }

    /**
     * The language flow is fixed at "en" for the builder's texts.
     */
    private val builder = FlightBuilderF(context, commonPrefs, MutableStateFlow("en"))

    @Test
    fun ticketCardsComeFromTheLastChunkWithTheFilterAndSortApplied() {
        // This sets the currency for the builder's prices, which is why the assertions below
        // expect a " €" suffix.
        CurrencyProvider.applyCurrency(CurrencyDTO("EUR", "Euro", "€", null, null, null))
        val all = builder.buildSearchItems(search(SavedFilter()))
        // transferCount = 0 keeps only direct tickets, and CHEAPEST sorts them by price.
        val direct = builder.buildSearchItems(search(SavedFilter(selectedSort = SearchResultsSorting.CHEAPEST, transferCount = 0)))
            .filterIsInstance<FlightTicketItem>()

        assertTrue(all.isNotEmpty() && all.all { it is FlightTicketItem })
        // The unfiltered results must include a connecting ticket, so the direct-only filter has
        // something to remove.
        assertTrue(all.filterIsInstance<FlightTicketItem>().any { it.depart.transferInfo.isNotEmpty() })
        // No transfers: each leg is one flight, both ways; cheapest first.
        assertTrue(direct.isNotEmpty() && direct.all { it.depart.transferInfo.isEmpty() && it.arrive!!.transferInfo.isEmpty() })
        assertTrue(direct.all { it.depart.price.endsWith(" €") })
        // Keeping only the digits turns "1 234 €" into 1234. The numbers must already be in
        // ascending order.
        val prices = direct.map { it.depart.price.filter(Char::isDigit).toInt() }
        assertEquals(prices.sorted(), prices)
    }

    @Test
    fun theFiltersSheetsOutboundDepartureTimeAndSortReachTheNextSearch() {
        val first = search(SavedFilter())
        val viewModel = FilterViewModel(
            SavedFilter(), first.filterBoundaries, null, TicketsInfo(dates = dates),
            FlightPriceDisplay.ALL.id, false, FlightFilterMapper(commonPrefs),
        )
        // The outbound departure-time slider at 06:00 to 12:00, then the cheapest first.
        viewModel.sendWish(FilterViewModel.Wish.SetToDepartureWish(listOf(360f, 720f)))
        viewModel.sendWish(FilterViewModel.Wish.SetSortingWish(SearchResultsSorting.CHEAPEST))
        viewModel.sendWish(FilterViewModel.Wish.ApplyWish)
        // Idling runs the three wishes in the order they were sent, before the side effect is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // first() suspends until the first side effect arrives. The cast fails if that effect is
        // anything other than an apply.
        val applied = (runBlocking { viewModel.sideEffectFlow.first() } as FilterViewModel.SideEffect.ApplyFilterSideEffect).filter
        assertEquals(listOf(360f, 720f), applied.toDeparture)
        // canReset must be true once the filter differs from the default.
        assertTrue(viewModel.state.value.canReset)
        val filtered = search(applied)
        val departures = filtered.tickets.map { ticket ->
            LocalDateTime.parse(filtered.flightLegs[ticket.segments.first().flights.first().toInt()].localDepartureDateTime)
        }
        // Fewer tickets than the unfiltered search proves the time filter took effect.
        assertTrue(departures.isNotEmpty() && departures.size < first.tickets.size)
        // && binds tighter than ||, so a departure exactly at noon passes whatever its date. Any
        // other departure must be on the depart date with an hour from 6 to 11, so for example
        // 11:59 passes and 12:01 fails.
        assertTrue(departures.all { it.toLocalDate() == dates.departDate && it.hour in 6..11 || it.toLocalTime() == LocalTime.NOON })
        // Every filtered ticket becomes exactly one card.
        assertEquals(filtered.tickets.size, builder.buildSearchItems(filtered).size)
    }

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInRule()
    }
}
