package com.welvono.sdk.flights.ui.viewmodels

import android.content.Context
import android.os.Looper
import api.service.LocationApi
import api.NearestPlacesApi
import api.PlacesAutocompleteApi
import api.PricesApi
import app.di2.RetrofitModule
import app.flights.items.AirportSearchItem
import app.items.ErrorItem
import app.items.ZeroDataItem
import com.welvono.sdk.config.SdkConfig
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.flights.ui.builders.AirportItemsBuilder
import com.welvono.sdk.flights.ui.builders.CalendarPriceItemsBuilder
import com.welvono.sdk.flights.usecases.impl.AirportSearchUseCaseImpl
import com.welvono.sdk.flights.usecases.impl.CalendarPricesUseCaseImpl
import com.welvono.sdk.flights.usecases.impl.GeoIpUseCaseImpl
import com.welvono.sdk.flights.usecases.impl.NearestAirportsUseCaseImpl
import com.welvono.sdk.flights.utils.FlightSharingLink
import com.welvono.sdk.internal.di.SdkComponent
import com.welvono.sdk.internal.di.SdkDependencies
import com.welvono.sdk.internal.domain.common.calendar.SelectedDates
import com.welvono.sdk.internal.domain.flights.FlightType
import com.welvono.sdk.internal.domain.flights.LocationInfo
import com.welvono.sdk.internal.domain.flights.PassengersInfo
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import com.welvono.sdk.internal.ui.base.sendWish
import com.welvono.sdk.internal.utils.toCalendarDate
import flight.proposal.toLocationInfo
import flightapi.standin.StandInRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.header.BaseUrlInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.time.LocalDate

/**
 * The search form, airport picker and price calendar view models against the flight API stand-in,
 * with the services the flights component binds for them (UseCaseBindings, ProvidersModule).
 */
@RunWith(RobolectricTestRunner::class)
class SearchFormViewModelsTest {

    /**
     * The application context, used both for init and for the builders and view models.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    @get:Rule
    val standIn = StandInRule()
    /**
     * Read from the component after init, so it is lateinit and set in start().
     */
    private lateinit var deps: SdkDependencies

    @Before
    fun start() {
        // Init must come first, because the component's dependencies are read right after it.
        TravelSdk.init(context, SdkConfig(marker = "marker", apiKey = "key", sharingLink = "https://share.example"))
        deps = SdkComponent.component
    }

    /**
     * The first form takes its departure from geo-IP. A second form restores the last arrival and
     * drops stored dates whose return is already past.
     */
    @Test
    fun firstOpenTakesTheDepartureFromGeoIpAndLaterOpensRestoreTheLastChoices() {
        val firstOpen = searchForm()
        awaitMain { firstOpen.state.value.ticketsInfo.from != null }
        // The stand-in places this machine in London; its city is the first hit for "LON".
        assertEquals("LON", firstOpen.state.value.ticketsInfo.from?.iata)

        // Resolves Paris through the autocomplete service, so it equals what the form stores.
        val paris = place("PAR")
        firstOpen.sendWish(FlightsSearchViewModel.Wish.SetArrivalCity(paris))
        awaitMain { firstOpen.state.value.ticketsInfo.to != null }
        val departDate = LocalDate.now().plusDays(5)
        // Stores a departure five days ahead with a return of yesterday, so the stored range is
        // already past.
        deps.flightsPrefs.lastSearchedFlightDates = SelectedDates.FlightDates(departDate, LocalDate.now().minusDays(1))

        // A fresh view model reads the choices the first one saved in flightsPrefs.
        val nextOpen = searchForm()
        awaitMain { nextOpen.state.value.ticketsInfo.to != null }
        assertEquals("LON", nextOpen.state.value.ticketsInfo.from?.iata)
        assertEquals(paris, nextOpen.state.value.ticketsInfo.to)
        // A stored range whose return is already past is dropped whole.
        assertEquals(SelectedDates.FlightDates(), nextOpen.state.value.ticketsInfo.dates)
    }

    /**
     * Applying a shared link fills the form and emits ShowSummary with the link's data, marked as
     * coming from a link and carrying its signature.
     */
    @Test
    fun sharedLinkFillsTheFormAndStartsTheSearch() {
        val shared = TicketsInfo(
            from = place("MOW"),
            to = place("LED"),
            dates = SelectedDates.FlightDates(LocalDate.now().plusDays(10), LocalDate.now().plusDays(17)),
            passengersInfo = PassengersInfo(adultsCount = 2, flightType = FlightType.BUSINESS),
        )
        val form = searchForm()
        // Collection starts before any wish is sent, so no side effect is missed.
        val effects = collect(form.sideEffectFlow)
        // The geo-IP departure of a first open comes first, so the link's origin is the last one set.
        awaitMain { form.state.value.ticketsInfo.from != null }

        // The link is built from the shared data with signature "sig-1", and applying it must
        // round-trip to the same data.
        form.sendWish(FlightsSearchViewModel.Wish.ApplyLink(FlightSharingLink.buildLink(shared, "sig-1")))

        awaitMain { effects.any { it is FlightsSearchViewModel.SideEffect.ShowSummary } }
        val searched = effects.filterIsInstance<FlightsSearchViewModel.SideEffect.ShowSummary>().single().ticketsInfo
        assertEquals(shared.copy(fromLink = true, signature = "sig-1"), searched)
        assertEquals(shared.from, form.state.value.ticketsInfo.from)
        // Loading is back to false once the summary has been emitted.
        assertEquals(false, form.state.value.loading)

        // One way in business with adults, children and babies: the class letter and three digits follow the route.
        val oneWay = shared.copy(
            dates = SelectedDates.FlightDates(shared.dates.departDate, null),
            passengersInfo = PassengersInfo(adultsCount = 2, childrenCount = 1, babiesCount = 1, flightType = FlightType.BUSINESS),
        )
        // A second link in the same form tests the one-way case with children and babies.
        form.sendWish(FlightsSearchViewModel.Wish.ApplyLink(FlightSharingLink.buildLink(oneWay, "sig-2")))
        // Waits for the second ShowSummary, since the list still holds the first one.
        awaitMain { effects.filterIsInstance<FlightsSearchViewModel.SideEffect.ShowSummary>().size == 2 }
        assertEquals(oneWay.copy(fromLink = true, signature = "sig-2"),
            effects.filterIsInstance<FlightsSearchViewModel.SideEffect.ShowSummary>().last().ticketsInfo)
    }

    /**
     * Typing finds London first. Picking it emits the selection effect and stores it among the
     * last departure airports.
     */
    @Test
    fun typingFindsTheCityWithItsAirportsAndPickingOneRemembersIt() {
        val picker = airportPicker()
        val effects = collect(picker.sideEffectFlow)

        picker.sendWish(AirportSelectionViewModel.AirportSelectionWish.SearchQueryWish("Lond"))
        awaitMain { picker.state.value.items.any { it is AirportSearchItem } }
        val found = picker.state.value.items.filterIsInstance<AirportSearchItem>().map { it.airport.code }
        assertEquals("LON", found.first())

        val london = picker.state.value.items.filterIsInstance<AirportSearchItem>().first().airport
        // The true flag makes this a departure pick, which is why lastSearchedDepartAirports is
        // the list checked.
        picker.sendWish(AirportSelectionViewModel.AirportSelectionWish.AirportPickedWish(london, true))
        awaitMain { effects.isNotEmpty() }
        assertEquals(london, (effects.single() as AirportSelectionViewModel.AirportSelectionSideEffect.AirportSelectedEffect).airport)
        assertEquals(listOf("LON"), deps.flightsPrefs.lastSearchedDepartAirports.map { it.code })
    }

    /**
     * An unknown term gives a single zero-data row. With the API unreachable, the next term gives
     * a single error row.
     */
    @Test
    fun aTermWithNoPlaceShowsZeroDataAndAnUnreachableApiOneErrorRow() {
        val picker = airportPicker()
        picker.sendWish(AirportSelectionViewModel.AirportSelectionWish.SearchQueryWish("Qzx"))
        awaitMain { picker.state.value.items.singleOrNull() is ZeroDataItem }

        // ServerSocket(0) binds a free port and is closed at once by use, so nothing listens there
        // and connections are refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        // Points the base URL at that closed port, so the next request fails.
        System.setProperty(BaseUrlInterceptor.API_URL_PROPERTY, "http://127.0.0.1:$closedPort/")
        picker.sendWish(AirportSelectionViewModel.AirportSelectionWish.SearchQueryWish("Paris"))
        awaitMain { picker.state.value.items.singleOrNull() is ErrorItem }
    }

    /**
     * With no date picked, the calendar shows one-way prices from today on. Once a departure is
     * picked, it shows return prices for the days after it.
     */
    @Test
    fun calendarShowsOneWayPricesThenReturnPricesFromThePickedDeparture() {
        val calendar = FlightCalendarViewModel(
            CalendarPricesUseCaseImpl(prefsRetrofit().create(PricesApi::class.java)),
            CalendarPriceItemsBuilder(context),
            deps.commonPrefs,
        )
        val from = place("MOW")
        val to = place("LON")

        // An empty date list asks for one-way prices.
        calendar.sendWish(FlightCalendarViewModel.Wish.DatesSelected(from, to, emptyList()))
        awaitMain { calendar.state.value.calendarPriceItems.isNotEmpty() }
        val oneWayDays = calendar.state.value.calendarPriceItems.map { it.date }
        // Compares calendar dates, so no day before today may appear.
        assertTrue(oneWayDays.all { it >= LocalDate.now().toCalendarDate()!! })

        val departure = LocalDate.now().plusDays(20).toCalendarDate()!!
        calendar.sendWish(FlightCalendarViewModel.Wish.DatesSelected(from, to, listOf(departure)))
        // Waits until the days differ from the one-way set, which means the return prices have
        // replaced it.
        awaitMain { calendar.state.value.calendarPriceItems.map { it.date }.let { it.isNotEmpty() && it != oneWayDays } }
        // The picked day becomes the departure, with no return yet.
        assertEquals(SelectedDates.FlightDates(LocalDate.now().plusDays(20), null), calendar.state.value.selectedDates)
        // Return prices run from the day after the departure; the departure day itself has none.
        assertTrue(calendar.state.value.calendarPriceItems.all { it.date > departure })
        assertTrue(calendar.state.value.calendarPriceItems.all { it.text.isNotEmpty() })
    }

    /**
     * The Retrofit from provideRetrofitAlt, used for geo-IP, autocomplete and nearest places.
     */
    private fun contextRetrofit() = RetrofitModule.provideRetrofitAlt(deps.retrofitBuilder, deps.httpClient)

    /**
     * The Retrofit from provideRetrofit, used for calendar prices.
     */
    private fun prefsRetrofit() = RetrofitModule.provideRetrofit(deps.qualifiedRetrofitBuilder, deps.httpClient)

    /**
     * Each call builds a new use case, so each view model gets its own.
     */
    private fun airportSearch() =
        AirportSearchUseCaseImpl(contextRetrofit().create(PlacesAutocompleteApi::class.java), deps.languageFlow)

    private fun searchForm() = FlightsSearchViewModel(
        deps.flightsPrefs,
        GeoIpUseCaseImpl(contextRetrofit().create(LocationApi::class.java), deps.languageFlow),
        airportSearch(),
    )

    private fun airportPicker() = AirportSelectionViewModel(
        context,
        deps.flightsPrefs,
        AirportItemsBuilder(context),
        NearestAirportsUseCaseImpl(contextRetrofit().create(NearestPlacesApi::class.java), deps.languageFlow),
        airportSearch(),
    )

    /**
     * Blocks on the autocomplete search and takes the hit whose code matches exactly. It throws if
     * the search fails or finds no such code.
     */
    private fun place(code: String): LocationInfo =
        runBlocking { airportSearch().searchAirports(code).getOrThrow().first { it.code == code }.toLocationInfo() }

    /**
     * Collects on the main dispatcher into a list that the caller reads while awaitMain runs the
     * looper. The coroutine is never cancelled, so it keeps collecting for the rest of the test.
     */
    private fun <T> collect(flow: Flow<T>): List<T> {
        val collected = mutableListOf<T>()
        CoroutineScope(Dispatchers.Main.immediate).launch { flow.collect { collected += it } }
        return collected
    }

    /** Runs the main looper until [done] holds; the HTTP calls answer on OkHttp's threads. */
    private fun awaitMain(done: () -> Boolean) {
        // Gives up after 10 seconds of wall time, checking about every 20 ms.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // Idling the main looper runs whatever the network threads posted, so state updates
            // land before done() is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached in 10 s")
    }
}
