package com.welvono.sdk.internal.network

import android.content.Context
import api.AffiliateApi
import api.ApiService
import api.BuyTicketLinkApi
import api.NearestPlacesApi
import api.PlacesAutocompleteApi
import api.PricesApi
import api.RawPostApi
import api.SearchApi
import api.service.CurrencyApi
import api.service.LocationApi
import app.di2.RetrofitModule
import com.welvono.sdk.config.SdkConfig
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.feature.info.usecases.impl.CountriesUseCaseImpl
import com.welvono.sdk.flights.usecases.impl.AirportSearchUseCaseImpl
import com.welvono.sdk.flights.usecases.impl.BuyTicketLinkUseCaseImpl
import com.welvono.sdk.flights.usecases.impl.CalendarPricesUseCaseImpl
import com.welvono.sdk.flights.usecases.impl.GeoIpUseCaseImpl
import com.welvono.sdk.flights.usecases.impl.NearestAirportsUseCaseImpl
import com.welvono.sdk.flights.usecases.impl.SearchAffiliateUseCaseImpl
import com.welvono.sdk.flights.usecases.impl.SearchResultsUseCaseImpl
import com.welvono.sdk.flights.usecases.impl.TicketScheduleUseCaseImpl
import com.welvono.sdk.internal.core.di.CoreModule
import com.welvono.sdk.internal.core.prefs.common.CommonPreferencesImpl
import com.welvono.sdk.internal.domain.flights.FiltersRequestDTO
import com.welvono.sdk.internal.domain.flights.PassengersRequestDTO
import com.welvono.sdk.internal.domain.flights.SearchAffiliateResponseDTO
import com.welvono.sdk.internal.domain.flights.SearchResultsRequestDTO
import com.welvono.sdk.internal.domain.flights.SearchResultsResponseDTO
import com.welvono.sdk.internal.domain.flights.Type
import com.welvono.sdk.internal.network.di.NetworkModule
import errors.ApiException
import flightapi.standin.StandInRule
import java.io.IOException
import java.net.ServerSocket
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import network.header.BaseUrlInterceptor
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import queries.buildOneWayPricesQuery
import queries.buildSearchQuery
import queries.joinQueries
import retrofit2.Retrofit

/**
 * Each job of the network layer, from its use case through the SDK's own Retrofit, OkHttp client
 * and BaseUrlInterceptor to the local stand-in of the flight API and back to domain objects.
 */
@RunWith(RobolectricTestRunner::class)
class FlightApiJobsTest {

    /**
     * Set to the Robolectric application in setUp; the preferences getter and the client both need
     * it.
     */
    private lateinit var context: Context
    private val gson = CoreModule.provideGson()
    /**
     * App language "en", shared by the use cases that take a language flow; the geo-IP test passes
     * its own "ru" flow instead.
     */
    private val language = MutableStateFlow("en")
    /**
     * Gson Retrofit built by NetworkModule; the currency and country tests use it.
     */
    private lateinit var coreRetrofit: Retrofit
    private lateinit var flightsRetrofit: Retrofit
    /**
     * Default-builder Retrofit used for the calendar prices and the ticket schedule, both of which
     * post a JSON body wrapped as {"query": ...}.
     */
    private lateinit var queryRetrofit: Retrofit

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        // Sets marker "777", which the buy-link test expects back in the link's marker parameter.
        TravelSdk.updateConfig(SdkConfig(marker = "777", apiKey = "test-key", appId = "test-app"))
        // The same wiring as the SDK and flights components: one client, the core Retrofit with
        // Gson, and the two flights Retrofits (raw-string converter and Gson).
        val client = NetworkModule.provideOkHttpClient(
            context,
            NetworkModule.provideBaseUrlInterceptor(),
            NetworkModule.provideUserAgentInterceptor(),
            NetworkModule.provideLoggingInterceptor(),
        )
        coreRetrofit = NetworkModule.provideRetrofit(NetworkModule.provideGsonRetrofitBuilder(gson), client)
        queryRetrofit = RetrofitModule.provideRetrofit(NetworkModule.provideDefaultRetrofitBuilder(), client)
        flightsRetrofit = RetrofitModule.provideRetrofitAlt(NetworkModule.provideGsonRetrofitBuilder(gson), client)
    }

    /**
     * A fresh wrapper on every read, all over the same private preferences file.
     */
    private val commonPrefs get() = CommonPreferencesImpl(context.getSharedPreferences("ta_common_prefs", 0), gson)

    /**
     * Blocks until a new search has started; every call sends the same London–Istanbul request for
     * 2 adults and 1 child.
     */
    private fun startSearch(): SearchAffiliateResponseDTO = runBlocking {
        SearchAffiliateUseCaseImpl(gson, context, commonPrefs, flightsRetrofit.create(AffiliateApi::class.java))
            .searchAffiliate(
                londonIstanbulRoundTrip(PassengersRequestDTO(2, 1, 0))
            ).getOrThrow()
    }

    /**
     * Keeps every chunk, not just the last. The first request sends timestamp 0, and each later
     * one sends the timestamp of the previous chunk.
     */
    private fun pollResults(search: SearchAffiliateResponseDTO, filters: FiltersRequestDTO, order: String): List<SearchResultsResponseDTO> =
        runBlocking {
            val useCase = SearchResultsUseCaseImpl(gson, context, commonPrefs, flightsRetrofit.create(SearchApi::class.java))
            val chunks = mutableListOf<SearchResultsResponseDTO>()
            do {
                val last = chunks.lastOrNull()?.lastUpdateTimestamp ?: 0L
                chunks += useCase.searchTickets(
                    url = "https://" + search.resultsUrl + "/search/wl/results", searchId = search.searchId,
                    pricePerPerson = false, order = order, dto = SearchResultsRequestDTO(filters, last), searchByAirport = true,
                ).getOrThrow()!!
            } while (!chunks.last().isOver && chunks.size < 10)
            chunks
        }

    @Test
    fun autocompleteFindsCitiesAndAirportsByNameOrCode() = runBlocking {
        // Searches for "lon"; the assertions expect the city first, then its airports tagged with
        // that city's code.
        val places = AirportSearchUseCaseImpl(flightsRetrofit.create(PlacesAutocompleteApi::class.java), language)
            .searchAirports("lon").getOrThrow()

        assertEquals("LON", places.first().code)
        assertEquals(Type.CITY, places.first().type)
        assertTrue(places.any { it.code == "LHR" && it.type == Type.AIRPORT && it.cityCode == "LON" })
    }

    @Test
    fun nearestPlacesAreTheAirportsClosestToTheCaller() = runBlocking {
        // The local address has no city, so the stand-in places the caller by language: London.
        val airports = NearestAirportsUseCaseImpl(flightsRetrofit.create(NearestPlacesApi::class.java), language)
            .getAirports().getOrThrow()

        assertEquals(listOf("LHR", "LGW"), airports.take(2).map { it.code })
    }

    @Test
    fun geoIpGivesTheCityOfTheAddressInTheAppLanguage() = runBlocking {
        // The language flow is "ru", so the city and country names come back in Russian.
        val city = GeoIpUseCaseImpl(flightsRetrofit.create(LocationApi::class.java), MutableStateFlow("ru"))
            .getGeoIP("95.24.1.9").getOrThrow()

        assertEquals("MOW", city.iata)
        assertEquals("Москва", city.name)
        assertEquals("Россия", city.countryName)
    }

    @Test
    fun calendarPricesGiveTheCheapestFlightOfEachDay() = runBlocking {
        // One one-way query with index 0, covering 1 to 10 May inclusive, which is ten days and
        // thus ten prices.
        val query = joinQueries(listOf(buildOneWayPricesQuery(0, "MOW", "IST", "2031-05-01", "2031-05-10", "EUR")))
        val prices = CalendarPricesUseCaseImpl(queryRetrofit.create(PricesApi::class.java))
            .getCalendarPrices(JSONObject().put("query", query).toString()).getOrThrow().prices

        assertEquals(10, prices.size)
        assertTrue(prices.all { it.currency == "EUR" && it.value > 0 })
        // The list must already be in ascending order of value, not merely contain the right
        // values.
        assertEquals(prices.map { it.value }.sorted(), prices.map { it.value })
    }

    @Test
    fun searchStartGivesTheSearchIdResultsHostAndPlaces() {
        val search = startSearch()

        assertEquals(search.searchId, startSearch().searchId)
        assertTrue(search.resultsUrl.endsWith(".travelpayouts.com"))
        // The places must list the airports of both cities and no others.
        assertEquals(setOf("LHR", "LGW", "IST", "SAW"), search.places.airports.keys)
        assertEquals("London", search.places.cities.getValue("LON").name.getValue("en").default)
    }

    @Test
    fun resultsArePolledToTheStopMarkerWithTheFiltersAndOrderApplied() {
        // transfersCount = [0] asks for direct flights only, and "cheapest" sets the order.
        val chunks = pollResults(startSearch(), FiltersRequestDTO(transfersCount = listOf(0)), "cheapest")
        val tickets = chunks.last().tickets

        assertEquals(3, chunks.size)
        assertTrue(chunks.dropLast(1).none { it.isOver })
        // A ticket is direct when each of its directions has exactly one flight.
        assertTrue(tickets.isNotEmpty() && tickets.all { ticket -> ticket.segments.all { it.flights.size == 1 } })
        // Each ticket is priced by its cheapest proposal, and these prices must rise or stay equal
        // down the list.
        val prices = tickets.map { ticket -> ticket.proposals.minOf { it.price.value } }
        assertEquals(prices.sorted(), prices)
        // The boundaries still offer transfer counts other than 0, so they describe all the
        // results, not just the filtered ones.
        assertTrue(chunks.last().filterBoundaries.transfersCount!!.keys.any { it != "0" })
    }

    @Test
    fun directFlightScheduleListsTheAirlinesDeparturesOfThatDay() = runBlocking {
        val search = startSearch()
        val ticket = pollResults(search, FiltersRequestDTO(transfersCount = listOf(0)), "best").last().tickets.first()
        // The tickets host is built from the results host as the ticket card builds it.
        val token = search.resultsUrl.substring(search.resultsUrl.indexOf(".") + 1, search.resultsUrl.indexOf(".travelpayouts.com"))
        // Asks for the schedule of the chosen ticket by its signature, in English for market "gb".
        val query = buildSearchQuery(search.searchId, "en", "gb", "{}", ticket.signature, "")
        val schedule = TicketScheduleUseCaseImpl(queryRetrofit.create(RawPostApi::class.java))
            .getTicketSchedule("https://tickets-api.$token.aviasales.ru/blet/wl/query", JSONObject().put("query", query).toString())
            .getOrThrow().data.search!!.ticket

        val departures = schedule.directFlightsSchedule!!.departures
        assertEquals(ticket.signature, schedule.signature)
        // Exactly one departure is the current one, and its price difference is exactly 0.
        assertEquals(1, departures.count { it.isCurrent })
        assertEquals(0.0, departures.single { it.isCurrent }.priceDiff.value, 0.0)
        // Needs at least two departures and, since the trip is a round trip, a non-empty list of
        // returns.
        assertTrue(departures.size >= 2 && schedule.directFlightsSchedule!!.returns!!.isNotEmpty())
    }

    @Test
    fun buyLinkOpensTheAgentsBookingPageForTheOffer() = runBlocking {
        val search = startSearch()
        // Polls without filters and takes the first proposal of the first ticket in "best" order.
        val proposal = pollResults(search, FiltersRequestDTO(), "best").last().tickets.first().proposals.first()
        val link = BuyTicketLinkUseCaseImpl(context, commonPrefs, flightsRetrofit.create(BuyTicketLinkApi::class.java))
            .fetchUrl("https://${search.resultsUrl}/searches/${search.searchId}/clicks/${proposal.id}").getOrThrow()

        // The path before the query string must end with the proposal id's part before its first
        // '_': for an id "abc_1", the path must end with "abc".
        assertTrue(link.url.startsWith("https://www.") && link.url.substringBefore('?').endsWith(proposal.id.substringBefore('_')))
        assertEquals("777", link.params["marker"])
        // The price is cut to whole units by toLong, so a value of 123.9 is expected as "123".
        assertEquals(proposal.price.value.toLong().toString(), link.params["price"])
    }

    @Test
    fun currenciesAreLoadedWithTheirSigns() = runBlocking {
        val currencies = com.welvono.sdk.internal.network.usecases.impl.GetCurrenciesUseCaseImpl(
            coreRetrofit.create(CurrencyApi::class.java), language,
        ).loadCurrencies().getOrThrow()

        // single also fails if EUR appears more than once.
        assertEquals("€", currencies.single { it.code == "EUR" }.sign)
        assertTrue(currencies.any { it.code == "RUB" })
    }

    @Test
    fun countriesAreNamedInTheRequestedLocale() = runBlocking {
        // Asks for the countries in "ru", while the English name stays reachable through
        // nameTranslations.
        val countries = CountriesUseCaseImpl(coreRetrofit.create(ApiService::class.java), commonPrefs, language)
            .getCountries("ru").getOrThrow()

        val germany = countries.single { it.code == "DE" }
        assertEquals("Германия", germany.name)
        assertEquals("EUR", germany.currency)
        assertEquals("Germany", germany.nameTranslations?.en)
    }

    @Test
    fun withoutTheSettingEachRequestGoesToTheHostItsMethodNames() = runBlocking {
        // With the override property cleared, each request keeps the host its API method names.
        System.clearProperty(BaseUrlInterceptor.API_URL_PROPERTY)
        try {
            val hosts = mutableListOf<String>()
            // Cast to OkHttpClient so that the same client can be extended; the recording
            // interceptor stores each host, then throws IOException so no request leaves the
            // machine.
            val client = flightsRetrofit.callFactory().let { it as OkHttpClient }.newBuilder()
                .addInterceptor { chain -> hosts += chain.request().url.host; throw IOException("no network here") }
                .build()
            val retrofit = flightsRetrofit.newBuilder().client(client).build()
            // Both results are discarded; only the order of the calls matters, and it sets the
            // order of the recorded hosts.
            GeoIpUseCaseImpl(retrofit.create(LocationApi::class.java), language).getGeoIP("95.24.1.9")
            AirportSearchUseCaseImpl(retrofit.create(PlacesAutocompleteApi::class.java), language).searchAirports("lon")

            assertEquals(listOf("www.travelpayouts.com", "autocomplete.travelpayouts.com"), hosts)
        } finally {
            System.setProperty(BaseUrlInterceptor.API_URL_PROPERTY, standIn.url)
        }
    }

    @Test
    fun anUnreachableServerFailsWithNoInternetException() = runBlocking {
        // Binds a free port and closes it at once, so the port is known but nothing is expected to
        // listen there.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty(BaseUrlInterceptor.API_URL_PROPERTY, "http://127.0.0.1:$closedPort/")
        try {
            val result = AirportSearchUseCaseImpl(flightsRetrofit.create(PlacesAutocompleteApi::class.java), language)
                .searchAirports("lon")
            // A refused connection must come back as a failed Result holding
            // ApiException.NoInternetException, not as a thrown exception.
            assertTrue(result.exceptionOrNull() is ApiException.NoInternetException)
        } finally {
            System.setProperty(BaseUrlInterceptor.API_URL_PROPERTY, standIn.url)
        }
    }

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInRule()
    }
}
