package com.welvono.sdk.flights.ui.viewmodels

import android.content.Context
import android.os.Looper
import api.AffiliateApi
import api.RawPostApi
import api.SearchApi
import app.di2.RetrofitModule
import app.flights.items.SellerItem
import app.flights.items.TicketCardHeaderItem
import app.flights.items.TicketCardTransporterItem
import com.welvono.sdk.R
import com.welvono.sdk.config.SdkConfig
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.flights.ui.builders.TicketItemBuilder
import com.welvono.sdk.flights.ui.builders.TicketItemsBuilder2
import com.welvono.sdk.flights.ui.fragments.BigInfoFragmentArgs
import com.welvono.sdk.flights.ui.fragments.TicketFlowDirections
import com.welvono.sdk.flights.usecases.impl.SearchAffiliateUseCaseImpl
import com.welvono.sdk.flights.usecases.impl.SearchResultsUseCaseImpl
import com.welvono.sdk.flights.usecases.impl.TicketScheduleUseCaseImpl
import com.welvono.sdk.internal.core.di.CoreModule
import com.welvono.sdk.internal.core.prefs.common.CommonPreferencesImpl
import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferencesImpl
import com.welvono.sdk.internal.domain.flights.FiltersRequestDTO
import com.welvono.sdk.internal.domain.flights.PassengersRequestDTO
import com.welvono.sdk.internal.domain.flights.SearchAffiliateResponseDTO
import com.welvono.sdk.internal.domain.flights.SearchResultsRequestDTO
import com.welvono.sdk.internal.domain.flights.SearchResultsResponseDTO
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import com.welvono.sdk.internal.network.di.NetworkModule
import com.welvono.sdk.internal.ui.utils.IconSet
import com.welvono.sdk.internal.utils.PriceFormatter
import flightapi.standin.StandInRule
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import com.welvono.sdk.internal.network.londonIstanbulRoundTrip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * The ticket screens' jobs through their view models and builders, on the SDK's own use cases
 * against the flight API stand-in: a search is started and polled as the results screen does,
 * then a ticket is opened, its sellers compared and one bought.
 */
@RunWith(RobolectricTestRunner::class)
class TicketJobsTest {

    /**
     * Set to the Robolectric application in setUp, so the preferences getters below must not be
     * read before setUp has run.
     */
    private lateinit var context: Context
    /**
     * One Gson instance serves both the preferences and the Gson-backed Retrofit, so both parse
     * JSON the same way.
     */
    private val gson = CoreModule.provideGson()
    /**
     * Gson-backed Retrofit used for the affiliate search, results polling and the search use case
     * handed to the view models.
     */
    private lateinit var flightsRetrofit: Retrofit
    /**
     * Retrofit from the default builder, used only for the RawPostApi behind the ticket schedule
     * use case.
     */
    private lateinit var queryRetrofit: Retrofit
    /**
     * Start-of-search answer whose resultsUrl and searchId are reused both by the polling and by
     * every ticket selection.
     */
    private lateinit var search: SearchAffiliateResponseDTO
    /**
     * Holds only the last polled chunk, the one with isOver set; the tests take tickets, proposals
     * and agents from it alone.
     */
    private lateinit var results: SearchResultsResponseDTO

    /**
     * A getter, not a stored value: each read builds a new wrapper over the same private
     * SharedPreferences file, so a value written through one wrapper is seen by the next.
     */
    private val commonPrefs get() = CommonPreferencesImpl(context.getSharedPreferences("ta_common_prefs", 0), gson)
    /**
     * Same pattern as commonPrefs, but over the flights preferences file, where setUp writes the
     * results expiry time.
     */
    private val flightsPrefs get() = FlightsPreferencesImpl(context.getSharedPreferences("ta_flights_prefs", 0), gson)

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        // The config must be set before any request is made. The marker travels with the search,
        // and the sharing link is what the share-link assertion compares against.
        TravelSdk.updateConfig(SdkConfig(marker = "777", apiKey = "test-key", appId = "test-app", sharingLink = "https://share.example"))
        // One OkHttpClient, carrying the base-URL, user-agent and logging interceptors, is shared
        // by both Retrofits below.
        val client = NetworkModule.provideOkHttpClient(
            context,
            NetworkModule.provideBaseUrlInterceptor(),
            NetworkModule.provideUserAgentInterceptor(),
            NetworkModule.provideLoggingInterceptor(),
        )
        queryRetrofit = RetrofitModule.provideRetrofit(NetworkModule.provideDefaultRetrofitBuilder(), client)
        flightsRetrofit = RetrofitModule.provideRetrofitAlt(NetworkModule.provideGsonRetrofitBuilder(gson), client)
        // Results are fresh for the next hour, as the results screen leaves them.
        flightsPrefs.resultsOutdatedTriggerTime = System.currentTimeMillis() + 3_600_000
        // Blocks until the search has started, because polling needs its resultsUrl and searchId;
        // a failed result is rethrown by getOrThrow and fails setUp.
        search = runBlocking {
            SearchAffiliateUseCaseImpl(gson, context, commonPrefs, flightsRetrofit.create(AffiliateApi::class.java))
                .searchAffiliate(
                    londonIstanbulRoundTrip(PassengersRequestDTO(2, 1, 0))
                ).getOrThrow()
        }
        // Polls the way the results screen does. The first request sends timestamp 0, and each
        // later request sends the lastUpdateTimestamp of the chunk before it. The loop stops at
        // the first chunk with isOver set.
        results = runBlocking {
            var chunk: SearchResultsResponseDTO
            var last = 0L
            do {
                // The use case returns a nullable body, and the !! turns a null chunk into a
                // failure of setUp rather than a silent empty result.
                chunk = searchUseCase().searchTickets(
                    url = "https://" + search.resultsUrl + "/search/wl/results", searchId = search.searchId,
                    pricePerPerson = false, order = "best", dto = SearchResultsRequestDTO(FiltersRequestDTO(), last),
                    searchByAirport = true,
                ).getOrThrow()!!
                // Carried into the next request, so a chunk that reports, say, timestamp 5 makes
                // the next call ask only for updates after 5.
                last = chunk.lastUpdateTimestamp
            } while (!chunk.isOver)
            chunk
        }
    }

    /**
     * Builds a fresh use case with a new API proxy on each call; both setUp and the ticket card
     * view model use it.
     */
    private fun searchUseCase() = SearchResultsUseCaseImpl(gson, context, commonPrefs, flightsRetrofit.create(SearchApi::class.java))

    /**
     * Wires the ticket card view model with language "en" in both flows, which is why the agent
     * name is later read from the "en" label.
     */
    private fun ticketCardViewModel() = TicketCardViewModel(
        context, commonPrefs, TicketItemsBuilder2(context, commonPrefs, MutableStateFlow<String?>("en")), flightsPrefs,
        TicketScheduleUseCaseImpl(queryRetrofit.create(RawPostApi::class.java)), searchUseCase(), MutableStateFlow("en"),
    )

    /** Runs the main looper until [done] holds; the use cases answer on the IO threads meanwhile. */
    private fun awaitUntil(done: () -> Boolean) {
        // Twenty-second deadline; past it, check throws IllegalStateException with "timed out" and
        // the test fails instead of hanging.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs whatever the view model has posted to the main looper; without this, state
            // updates made there would never arrive under Robolectric.
            shadowOf(Looper.getMainLooper()).idle()
            // Short sleep that gives the IO threads time to answer before the condition is checked
            // again.
            Thread.sleep(20)
        }
    }

    /**
     * The ChannelResult of trySend is ignored. The selection carries the shared results, the
     * search's results host and searchId, an empty SavedFilter and an empty TicketsInfo.
     */
    private fun TicketCardViewModel.open(ticketId: String, cheapest: Boolean) = intentions.trySend(
        TicketCardViewModel.Intention.TicketSelected(
            ticketId, cheapest, results, false, search.resultsUrl, search.searchId, null, SavedFilter(), TicketsInfo(),
        )
    )

    /**
     * Yields null until the view model has built its items, so awaitUntil can poll on it.
     */
    private fun TicketCardViewModel.header() = state.value.items.filterIsInstance<TicketCardHeaderItem>().firstOrNull()

    @Test
    fun aTicketShowsItsCheapestOfferAndEachFlightWithItsTransfers() {
        val ticket = results.tickets.first { t -> t.segments.any { it.transfers.isNotEmpty() } }
        val viewModel = ticketCardViewModel()

        // Opened with cheapest = false, yet the assertions below expect the header to show the
        // cheapest proposal of the ticket.
        viewModel.open(ticket.id, cheapest = false)
        awaitUntil { viewModel.header() != null }

        // minBy keeps the first proposal among equal lowest prices, so the check below assumes the
        // view model breaks ties the same way.
        val cheapest = ticket.proposals.minBy { it.price.value }
        val header = viewModel.header()!!
        assertEquals(cheapest.id, header.proposalId)
        // Only the prefix is compared, so anything the header appends after the formatted price
        // goes unchecked.
        assertTrue(header.price.startsWith(PriceFormatter.formatPrice(cheapest.price.value)))
        assertEquals(context.getString(R.string.ta_ticket_header_price), header.priceDescription)
        // The agent is matched by the cheapest proposal's agentId; first throws if the results'
        // agents lack that id.
        val agent = results.agents!!.values.first { it.id == cheapest.agentId }
        assertEquals(agent.label.getValue("en").default, viewModel.state.value.agentName)
        // With baggage from its seller the header says so; the stand-in's Skyticket sells none.
        val baggage = cheapest.flightTerms.values.first().baggage!!.count > 0
        assertEquals(baggage, header.withBaggage)
        assertEquals(if (baggage) IconSet.LuggageCircle32.icon else IconSet.NoLuggageCircle32.icon, header.baggageIcon)

        val rows = viewModel.state.value.items.filterIsInstance<TicketCardTransporterItem>()
        // One row per flight across all directions: for example, two directions with 2 and 1
        // flights give 3 rows.
        assertEquals(ticket.segments.sumOf { it.flights.size }, rows.size)
        // Every flight but the last of a direction has its transfer; the city names the info sheets.
        val transfers = rows.filter { !it.last }.map { it.transferData!! }
        // A direction of n flights has n − 1 transfers, so the number of non-last rows equals the
        // total number of transfers; for example, 2 + 1 flights give 1 + 0 transfers.
        assertEquals(ticket.segments.sumOf { it.transfers.size }, transfers.size)
        val firstTransfer = ticket.segments.first { it.transfers.isNotEmpty() }.transfers.first()
        val firstRow = rows.first { !it.last }.transferData!!
        // A set transfer flag must show up as non-empty text, and a cleared flag as empty text;
        // only the first transfer is checked.
        assertEquals(firstTransfer.recheckBaggage, firstRow.recheckBaggage().isNotEmpty())
        assertEquals(firstTransfer.nightTransfer, firstRow.nightTransfer().isNotEmpty())
        assertEquals(rows.first { !it.last }.destination, firstRow.id())
        // orEmpty makes a missing link fail the prefix check instead of throwing.
        assertTrue(viewModel.state.value.link.orEmpty().startsWith(TravelSdk.config.sharingLink))
    }

    @Test
    fun sellersListOneCardPerAgentAndOnlyBaggageKeepsTheTariffsWithBaggage() {
        // A ticket with a tariff without baggage, which the filter drops.
        val ticket = results.tickets.first { t -> t.proposals.any { p -> p.flightTerms.values.any { (it.baggage?.count ?: 0) == 0 } } }
        // Results view model built with its own item builder and language "en"; it needs no
        // network, because the results are handed to it in the wish.
        val viewModel = FlightResultsViewModel(
            commonPrefs, flightsPrefs, TicketItemBuilder(context, commonPrefs, MutableStateFlow("en")), MutableStateFlow("en"),
        )

        // Counts tariffs over every seller card, so a card that loses tariffs lowers the total
        // even if the card itself stays.
        fun tariffs() = viewModel.state.value.items.filterIsInstance<SellerItem>().sumOf { it.sellersTariffsItems.size }

        // First wish, with the fourth argument false, lists every proposal of the ticket.
        viewModel.intentions.trySend(FlightResultsViewModel.Wish.SearchTicket(ticket.id, false, results, false))
        awaitUntil { viewModel.state.value.items.isNotEmpty() }
        val all = viewModel.state.value.items.filterIsInstance<SellerItem>()
        // One card per distinct agent: three proposals from two agents would give two cards
        // holding three tariffs.
        assertEquals(ticket.proposals.map { it.agentId }.distinct().size, all.size)
        assertEquals(ticket.proposals.size, tariffs())

        // Same ticket sent again with the fourth argument true, which the next assertion shows
        // keeps only the tariffs with baggage.
        viewModel.intentions.trySend(FlightResultsViewModel.Wish.SearchTicket(ticket.id, false, results, true, false))
        // Waits for the total to change. The ticket was chosen with a tariff lacking baggage, so
        // the total must drop; if it never changes, awaitUntil times out.
        awaitUntil { tariffs() != ticket.proposals.size }
        // A proposal counts only if every one of its terms has a baggage count above 0, and a null
        // baggage counts as 0.
        val withBaggage = ticket.proposals.count { p -> p.flightTerms.values.all { (it.baggage?.count ?: 0) > 0 } }
        assertEquals(withBaggage, tariffs())
    }

    @Test
    fun theBigInfoSheetReadsWhatTheTransferRowSends() {
        // Writes the six values into the arguments bundle through the navigation direction, then
        // reads them back through the args class.
        val args = BigInfoFragmentArgs.fromBundle(
            TicketFlowDirections.toBigInfo("Change in Istanbul", 7, "Two hours", true, "Collect", "Check in").arguments
        )

        // The equality covers all six values at once, so a field dropped or swapped between the
        // direction and the args would fail here.
        assertEquals(BigInfoFragmentArgs("Change in Istanbul", 7, "Two hours", true, "Collect", "Check in"), args)
    }

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInRule()
    }
}
