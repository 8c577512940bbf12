package com.welvono.sdk.flights.ui.fragments

import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.flights.items.FlightTicketItem
import app.flights.items.SellerItem
import app.flights.items.SellerTariffItem
import app.flights.items.StraightFlightItem
import app.flights.items.StraightFlightsTitleItem
import app.flights.items.TicketCardFlightTimeSelectionItem
import app.flights.items.TicketCardHeaderItem
import app.flights.items.TicketCardTransporterItem
import coil.request.SuccessResult
import coil.result
import com.google.android.material.appbar.MaterialToolbar
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.welvono.sdk.R
import com.welvono.sdk.config.SdkConfig
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.flights.ui.builders.TicketItemsBuilder2.Companion.SHORT_LAYOVER_TAG
import com.welvono.sdk.internal.domain.flights.SearchResultsResponseDTO
import com.welvono.sdk.internal.domain.flights.TicketsDTO
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.views.dialogs.ConfirmationDialogFragment
import com.welvono.sdk.internal.utils.DateTimeFormats
import com.welvono.sdk.internal.utils.PriceFormatter
import flightapi.standin.StandInData
import flightapi.standin.StandInRule
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The ticket screens as the program reaches them: from the results list of a search at the API
 * stand-in to the ticket card, its sellers, the buy screen, the share dialog and the info sheets.
 */
@RunWith(RobolectricTestRunner::class)
class TicketScreensTest {

    @get:Rule
    val standIn = StandInRule()

    /**
     * Runs before each test and sets up the config that later assertions depend on: the marker
     * checked in the booking URL and the sharing link checked in the share dialog.
     */
    @Before
    fun startSdk() {
        // Runs the androidx startup initializers through their provider before TravelSdk.init, so
        // they have already run when the SDK starts.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.welvono.androidx-startup")
        TravelSdk.init(RuntimeEnvironment.getApplication(),
            SdkConfig(marker = "welvono", apiKey = "welvono-local", sharingLink = "https://share.example"))
    }

    /**
     * Throws until the search has produced a result, so callers first wait for loading to end, as
     * openTicket does.
     */
    private fun results(screen: SearchResultsFragment): SearchResultsResponseDTO = screen.viewModel.state.value.searchResult!!

    /** The view of [list]'s row at [position], scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        // Scrolled again while it waits: the results list jumps to its top once its search has loaded.
        awaitMain { list.scrollToPosition(position); list.findViewHolderForAdapterPosition(position) != null }
        // The non-null assertion holds because the wait above returns only once a holder exists at
        // this position.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Taps [target] (or the whole row) in the first row of [list] holding an item of [rows] that [pick]
     * accepts, once the list shows it (the list differ submits on its own thread).
     */
    private fun tap(list: RecyclerView, rows: () -> List<Item>, target: Int = 0, pick: (Item) -> Boolean): Boolean {
        // Without at least one matching item, indexOfFirst below would return -1 and row() would
        // never find a holder.
        awaitMain { rows().any(pick) }
        // Looked up again until the row stays at its position: a list that has just loaded may still shift its rows.
        var view: View
        // The loop ends only when the position found before scrolling still holds the item
        // afterwards. For example, if the item sat at 5 but the list shifted it to 6 while
        // scrolling, the loop scrolls again to 6.
        do {
            val position = rows().indexOfFirst(pick)
            view = row(list, position)
        } while (rows().indexOfFirst(pick) != position)
        // A target of 0 means the row view itself, otherwise the child with that id. The result is
        // performClick's own: true when a click listener ran.
        return view.let { if (target == 0) it else it.findViewById(target) }.performClick()
    }

    /**
     * Looked up again on each call, so it always reads the card's current view.
     */
    private fun ticketList(card: TicketCardFragment) = card.requireView().findViewById<RecyclerView>(R.id.ticketCardList)

    /**
     * The adapter's generic type is erased at runtime, so the cast cannot be checked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun cardItems(card: TicketCardFragment): List<Item> =
        (ticketList(card).adapter as AsyncListDifferDelegationAdapter<Item>).items.orEmpty()

    /**
     * Null until the card's items include a header, so the tests treat a non-null header as the
     * sign that the card has loaded.
     */
    private fun header(card: TicketCardFragment) = cardItems(card).filterIsInstance<TicketCardHeaderItem>().firstOrNull()

    /** The view of the first row of [card] holding an item that [pick] accepts. */
    private fun cardRow(card: TicketCardFragment, pick: (Item) -> Boolean) = row(ticketList(card), cardItems(card).indexOfFirst(pick))

    /** Opens the results of [info] and taps the ticket card of [ticket]'s choosing. */
    private fun openTicket(screen: SearchResultsFragment, ticket: (SearchResultsResponseDTO) -> TicketsDTO): Pair<TicketCardFragment, TicketsDTO> {
        // Both conditions are needed: loading must be over for results() to have a value, and
        // ticket rows must exist for tap to find one.
        awaitMain { !loading(screen) && items(screen).any { it is FlightTicketItem } }
        val chosen = ticket(results(screen))
        // Taps the first ticket row whose item id contains the chosen ticket's id.
        tap(screen.requireView().findViewById(R.id.searchResultsList), { items(screen) }) { it is FlightTicketItem && it.id.contains(chosen.id) }
        // The card opens in the same fragment manager that holds the results screen.
        val card = awaitFragment<TicketCardFragment>(screen.parentFragmentManager)
        // Returns only after the card's header item exists, so callers can read its rows straight
        // away.
        awaitMain { header(card) != null }
        return card to chosen
    }

    /**
     * Prices are formatted the same way the screens format them, so the asserts can compare text
     * with startsWith and contains.
     */
    private fun price(value: Double) = PriceFormatter.formatPrice(value)

    /** Each flight row of [card] shows the change icons of its own transfer, and only those. */
    private fun assertEachRowShowsItsOwnChangeIcons(card: TicketCardFragment) {
        // Walks the card's items together with their positions, because rows are fetched by
        // adapter position. For each flight row, each of the five icons must be shown exactly when
        // its change text is non-null and non-empty. A row with no transfer data must therefore
        // show none of them. isShown also requires every ancestor to be visible.
        cardItems(card).withIndex().filter { it.value is TicketCardTransporterItem }.forEach { (position, item) ->
            val transfer = (item as TicketCardTransporterItem).transferData
            val row = row(ticketList(card), position)
            mapOf(R.id.nightTransferIcon to transfer?.nightTransfer(), R.id.transferVisaIcon to transfer?.visa(),
                R.id.transferRecheckBaggageIcon to transfer?.recheckBaggage(), R.id.transferShortLayoverIcon to transfer?.shortLayover(),
                R.id.transferAirportChangeIcon to transfer?.airportChange(),
            ).forEach { (icon, change) -> assertEquals("row $position", !change.isNullOrEmpty(), row.findViewById<View>(icon).isShown) }
        }
    }

    /**
     * Follows a direct flight from its title row, through its legs and price, to switching baggage
     * on and off and picking another departure time.
     */
    @Test
    fun aDirectFlightFromTheResultsShowsItsFlightsAndPriceTakesBaggageAndAnotherDeparture() {
        // A day when one of the airlines' cheapest direct flights is sold by a seller that leaves baggage out.
        val depart = firstDay("IST", "LON") { search ->
            search.tickets.filter { t -> t.itineraries.all { it.transfers == 0 } }.groupBy { it.flights.first().airline }.values
                .any { tickets -> tickets.minBy { it.totalUsd }.agents.any { !it.baggage } }
        }
        // The search uses the day firstDay found, so a direct flight with a baggage-free cheapest
        // offer is present.
        val screen = openResults(ticketsInfo(city("IST", "Istanbul"), city("LON", "London"), depart))
        // Waits until loading is over and the direct-flight rows have been submitted.
        awaitMain { !loading(screen) && items(screen).any { it is StraightFlightItem } }
        // The direct flights' block opens with its title.
        val titleRow = row(screen.requireView().findViewById(R.id.searchResultsList), items(screen).indexOfFirst { it is StraightFlightsTitleItem })
        assertEquals(screen.getString(R.string.ta_search_result_straight_flight_title), titleRow.findViewById<TextView>(R.id.title).text.toString())
        // A direct flight whose cheapest offer leaves baggage out: its seller sells it with baggage too.
        val direct = results(screen).directFlights.map { it.cheapestTicket }.first { ticket ->
            ticket.proposals.minBy { it.price.value }.flightTerms.values.all { it.baggage!!.count == 0 }
        }
        // Matches the direct flight's row by its id, then taps it to open the card.
        tap(screen.requireView().findViewById(R.id.searchResultsList), { items(screen) }) {
            it is StraightFlightItem && it.straightFlightsInfo.id == direct.id
        }
        val card = awaitFragment<TicketCardFragment>(screen.parentFragmentManager)
        awaitMain { header(card) != null }

        // Its flights, one each way, between the airports the stand-in flies them from; its cheapest offer.
        val legs = results(screen).flightLegs
        val flights = cardItems(card).filterIsInstance<TicketCardTransporterItem>()
        assertEquals(direct.segments.map { legs[it.flights.single()].origin }, flights.map { it.originAirport.substringAfterLast(", ") })
        assertEquals(direct.segments.map { legs[it.flights.single()].destination }, flights.map { it.destinationAirport.substringAfterLast(", ") })
        // Each flight's row shows its departure above its arrival.
        cardItems(card).withIndex().filter { it.value is TicketCardTransporterItem }.forEach { (position, _) ->
            fun top(id: Int) = row(ticketList(card), position).findViewById<View>(id).top
            // Reads each view's top within its own row, so "above" means a smaller top offset.
            assertTrue(top(R.id.departTime) < top(R.id.arriveTime) && top(R.id.departAirport) < top(R.id.arriveAirport))
        }
        // The cheapest proposal is the one the card opens on, so the header and the buy button
        // must show its price.
        val cheapest = direct.proposals.minBy { it.price.value }
        val headerView = cardRow(card) { it is TicketCardHeaderItem }
        assertTrue(headerView.findViewById<TextView>(R.id.price).text.startsWith(price(cheapest.price.value)))
        val buyButton = card.requireView().findViewById<TextView>(R.id.buyBtn)
        assertTrue(buyButton.text.contains(price(cheapest.price.value)))

        // With baggage the seller's fare with baggage is shown and bought.
        val withBaggage = direct.proposals.filter { it.agentId == cheapest.agentId && it.flightTerms.values.all { t -> t.baggage!!.count > 0 } }
            .minBy { it.price.value }
        // The add-luggage switch shows because the cheapest offer leaves baggage out.
        assertTrue(headerView.findViewById<View>(R.id.addLuggageLayout).isVisible)
        headerView.findViewById<CompoundButton>(R.id.luggageSwitch).performClick()
        // Waits until the header has switched to the baggage proposal and the button shows its
        // price.
        awaitMain { header(card)?.proposalId == withBaggage.id && buyButton.text.contains(price(withBaggage.price.value)) }
        // The view model's proposal id must match as well, not just the displayed text.
        assertEquals(withBaggage.id, card.viewModel.state.value.proposalId)
        assertTrue(cardRow(card) { it is TicketCardHeaderItem }.findViewById<TextView>(R.id.price).text.startsWith(price(withBaggage.price.value)))
        assertTrue(buyButton.text.contains(price(withBaggage.price.value)))

        // Without baggage again: the schedule of the day's other departures of this flight, from the stand-in.
        cardRow(card) { it is TicketCardHeaderItem }.findViewById<CompoundButton>(R.id.luggageSwitch).performClick()
        // Switching the luggage off again must bring back the cheapest proposal and its price.
        awaitMain { header(card)?.proposalId == cheapest.id && buyButton.text.contains(price(cheapest.price.value)) }
        // The first time-selection item lists the day's departures of this flight. At least two
        // are needed, so that another departure can be picked.
        val times = cardItems(card).filterIsInstance<TicketCardFlightTimeSelectionItem>().first().ticketCardFlightTimeInfos
        assertTrue(times.size >= 2)
        // The current departure costs the same as itself.
        assertEquals("Same price", times.single { it.selected }.price)
        // Picks an unselected departure with a positive price difference, so the new price must be
        // strictly higher than the cheapest.
        val other = times.indexOfFirst { !it.selected && it.priceDiff > 0 }
        // The time-selection row is itself a RecyclerView, so row() scrolls inside it to the chip
        // at that index.
        row(cardRow(card) { it is TicketCardFlightTimeSelectionItem } as RecyclerView, other).performClick()
        // Formats the departure the same way the card formats departTime, so the two strings can
        // be compared directly.
        val departure = times[other].date.format(DateTimeFormats.hoursMinutesFormat(card.requireContext()))
        // The expected price is the cheapest price plus the chip's difference. For example, 120.0
        // + 35.0 is formatted from 155.0.
        val dearer = price(cheapest.price.value + times[other].priceDiff)
        fun firstFlight() = cardItems(card).filterIsInstance<TicketCardTransporterItem>().firstOrNull()
        // Waits until the first flight row and the button both reflect the new departure.
        awaitMain { firstFlight()?.departTime == departure && buyButton.text.contains(dearer) }

        // The ticket of that departure, searched again under its signature, in the card at the price its chip adds.
        assertEquals(departure, firstFlight()?.departTime)
        assertTrue("${times[other].price}: ${buyButton.text}", buyButton.text.contains(dearer))
        // The card has reloaded under the chip's signature, and its ticket id now differs from the
        // direct flight it opened with.
        assertEquals(times[other].signature, card.viewModel.state.value.signature)
        assertNotEquals(direct.id, card.viewModel.state.value.ticketId)
    }

    /**
     * Goes from a ticket card to its sellers list, buys one tariff on the booking page, then
     * leaves that page through the exit dialog.
     */
    @Test
    fun aTicketsSellersListTheirTariffsAndBuyingOneLoadsItsClickLink() {
        val screen = openResults(ticketsInfo(city("LON", "London"), city("PAR", "Paris")))
        // A ticket one of whose sellers sells two tariffs: without baggage and with it.
        val (card, ticket) = openTicket(screen) { r -> r.tickets.first { t -> t.proposals.groupBy { it.agentId }.values.any { it.size > 1 } } }

        // The header's seller view opens the sellers screen.
        cardRow(card) { it is TicketCardHeaderItem }.findViewById<View>(R.id.seller).performClick()
        val sellers = awaitFragment<SellersFragment>(screen.parentFragmentManager)
        awaitMain { sellers.viewModel.state.value.items.isNotEmpty() }
        // Expects one seller row per agent, with as many tariffs as that agent has proposals.
        // groupBy keeps agents in the order they first appear, and the rows are compared in that
        // order.
        val rows = sellers.viewModel.state.value.items.filterIsInstance<SellerItem>()
        val bySeller = ticket.proposals.groupBy { it.agentId }.values.toList()
        assertEquals(bySeller.map { it.size }, rows.map { it.sellersTariffsItems.size })

        // One index serves the proposal groups, the seller rows and the list positions, matching
        // the order compared above.
        val seller = bySeller.indexOfFirst { it.size > 1 }
        // The tariff to buy is the one whose every flight term includes baggage.
        val proposal = bySeller[seller].first { p -> p.flightTerms.values.all { it.baggage!!.count > 0 } }
        val tariffs = row(sellers.requireView().findViewById(R.id.sellersList), seller).findViewById<RecyclerView>(R.id.tariffsList)
        // Clicks the buy button inside that tariff's row, not the row itself.
        tap(tariffs, { rows[seller].sellersTariffsItems }, R.id.buyBtn) { (it as SellerTariffItem).proposalId == proposal.id }
        val buy = awaitFragment<BuyTicketFragment>(screen.parentFragmentManager)
        val webView = buy.requireView().findViewById<WebView>(R.id.webView)
        // The WebView shadow records the last URL loaded; waiting until it is set means the page
        // load has started.
        awaitMain { shadowOf(webView).lastLoadedUrl != null }

        // The stand-in's booking page of this offer: the seller's, for this ticket, at this tariff's price.
        val agent = results(screen).agents!!.values.first { it.id == proposal.agentId }.label.getValue("en").default.lowercase()
        // The price in the URL is truncated by toLong, so 123.9 would appear as 123.
        assertEquals("https://www.$agent.example/book/${ticket.signature}?search_id=${screen.viewModel.state.value.searchId}" +
            "&marker=welvono&price=${proposal.price.value.toLong()}", shadowOf(webView).lastLoadedUrl)

        // Leaving through the exit dialog goes through the review request (every exit at a frequency
        // of 1) and closes the booking page.
        TravelSdk.updateConfig(TravelSdk.config.copy(reviewRequestFrequency = 1))
        // The toolbar's navigation button is its only ImageButton child, which the next line finds
        // and clicks.
        val toolbar = buy.requireView().findViewById<MaterialToolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        // The exit dialog opens in the buy screen's child fragment manager, not the activity's.
        val exit = awaitFragment<ConfirmationDialogFragment>(buy.childFragmentManager)
        // The negative button leaves the booking page.
        exit.requireView().findViewById<View>(R.id.negativeButton).performClick()
        val navController = card.findNavController()
        // Waits until navigation has left the buy screen, then checks that it landed back on the
        // ticket card.
        awaitMain { navController.currentDestination?.id != R.id.buyTicketFragment }
        assertEquals(R.id.ticketCardFragment, navController.currentDestination?.id)
    }

    /**
     * Checks that sharing a ticket shows a dialog with its link and a screenshot loaded back from
     * a file.
     */
    @Test
    fun sharingATicketOpensTheShareDialogWithItsScreenshotAndLink() {
        val info = ticketsInfo(city("LON", "London"), city("PAR", "Paris"))
        val screen = openResults(info)
        val (card, ticket) = openTicket(screen) { it.tickets.first() }
        val toolbar = card.requireView().findViewById<MaterialToolbar>(R.id.toolbar)
        // The share item shows only once the card is ready, so the wait comes before the menu
        // action.
        awaitMain { toolbar.menu.findItem(R.id.share).isVisible }

        // Triggers the toolbar menu action directly, the same way a tap on the item would.
        toolbar.menu.performIdentifierAction(R.id.share, 0)
        val share = awaitFragment<ShareDialog>(screen.parentFragmentManager)

        assertTrue(share.requireDialog().isShowing)
        // Day then month, each padded to two digits. For example, 5 March gives "0503".
        fun dayMonth(date: LocalDate?) = "%02d%02d".format(date!!.dayOfMonth, date.monthValue)
        // The link joins the origin code, departure day and month, destination code, return day
        // and month, and then a 1. The ticket's signature goes in the ticketId parameter.
        assertEquals("https://share.example/?flightSearch=LON${dayMonth(info.dates.departDate)}PAR${dayMonth(info.dates.returnDate)}1" +
            "&ticketId=${ticket.signature}", share.requireView().findViewById<TextView>(R.id.link).text.toString())
        // The screenshot argument is a Uri under the app's ".provider" authority.
        val screenshot = ShareDialogArgs.fromBundle(share.requireArguments()).bitmap
        assertEquals(RuntimeEnvironment.getApplication().packageName + ".provider", screenshot.authority)
        // The dialog shows the screenshot, read back through the provider.
        val image = share.requireView().findViewById<ImageView>(R.id.ticketImage)
        // Coil's result stays null until a request finishes, whether it succeeds or fails. The
        // assertion below then requires success and prints the result if it fails.
        awaitMain { image.result != null }
        assertTrue(image.result.toString(), image.result is SuccessResult)
    }

    /**
     * A night transfer row shows its text and icons, and its icon opens the small info sheet about
     * that transfer.
     */
    @Test
    fun aNightTransferRowOpensItsInfoSheetAboutThatTransfer() {
        // A day when a New York - Moscow trip changes planes at night.
        val depart = firstDay("NYC", "MOW") { search ->
            search.tickets.any { t -> t.itineraries.any { i -> i.flights.drop(1).any { it.departure.hour < 6 } } }
        }
        val screen = openResults(ticketsInfo(city("NYC", "New York"), city("MOW", "Moscow"), depart))
        // Picks a ticket with a segment whose transfers include a night transfer.
        val (card, _) = openTicket(screen) { r -> r.tickets.first { t -> t.segments.any { s -> s.transfers.any { it.nightTransfer } } } }

        // Finds the first flight item with non-empty night-transfer text, which is the row checked
        // below.
        val transfer = cardItems(card).first { it is TicketCardTransporterItem && it.transferData?.nightTransfer().orEmpty().isNotEmpty() }
            as TicketCardTransporterItem
        val row = cardRow(card) { it == transfer }
        assertEquals(transfer.transferData!!.nightTransfer(), row.findViewById<TextView>(R.id.nightTransfer).text.toString())
        assertEachRowShowsItsOwnChangeIcons(card)
        // The night icon opens the small sheet about that transfer, titled with the transfer's
        // destination.
        row.findViewById<View>(R.id.nightTransferIcon).performClick()
        val sheet = awaitFragment<SmallInfoFragment>(screen.parentFragmentManager)

        val context = card.requireContext()
        val title = sheet.requireView().findViewById<TextView>(R.id.title)
        assertEquals(context.getString(R.string.ta_info_night_transfer_title, transfer.destination), title.text.toString())
        assertEquals(context.getString(R.string.ta_info_night_transfer_subtitle), sheet.requireView().findViewById<TextView>(R.id.subtitle).text.toString())
        assertTrue(drawn(title))
    }

    /**
     * An airport change row opens the big info sheet, whose title names the transfer and which
     * lists its steps.
     */
    @Test
    fun anAirportChangeRowOpensTheBigInfoSheetWithItsSteps() {
        // A day when a New York - Moscow trip changes airports at its hub.
        val depart = firstDay("NYC", "MOW") { search -> search.tickets.any { t -> t.itineraries.any { it.airportChange } } }
        val screen = openResults(ticketsInfo(city("NYC", "New York"), city("MOW", "Moscow"), depart))
        // Picks a ticket with a transfer tagged "airport_change".
        val (card, _) = openTicket(screen) { r -> r.tickets.first { t -> t.segments.any { s -> s.transfers.any { it.tags.orEmpty().contains("airport_change") } } } }

        assertEachRowShowsItsOwnChangeIcons(card)
        val transfer = cardItems(card).first { it is TicketCardTransporterItem && it.transferData?.airportChange().orEmpty().isNotEmpty() }
            as TicketCardTransporterItem
        cardRow(card) { it == transfer }.findViewById<View>(R.id.transferAirportChangeIcon).performClick()
        // The airport change opens the big sheet rather than the small one.
        val sheet = awaitFragment<BigInfoFragment>(screen.parentFragmentManager).requireView()

        val context = card.requireContext()
        val title = sheet.findViewById<TextView>(R.id.title)
        // The title is formatted with the transfer's id.
        assertEquals(context.getString(R.string.ta_info_airport_change_title, transfer.transferData!!.id()), title.text.toString())
        assertTrue(drawn(title))
        // The airport change's three steps show, the unused fourth and fifth do not.
        assertEquals(context.getString(R.string.ta_info_airport_change_subtitle3), sheet.findViewById<TextView>(R.id.subtitle3).text.toString())
        // Of the five step icons, only the first three are drawn.
        assertEquals(listOf(true, true, true, false, false),
            listOf(R.id.icon1, R.id.icon2, R.id.icon3, R.id.icon4, R.id.icon5).map { drawn(sheet.findViewById(it)) })
    }

    /**
     * A transfer that is both short and needs a visa shows both changes, and each icon opens its
     * own sheet.
     */
    @Test
    fun aShortTransferWhereAVisaIsNeededOpensTheVisaAndShortTransferSheets() {
        // A day when a Berlin - Istanbul trip changes planes shortly in a country that asks transit passengers for a visa.
        val depart = firstDay("BER", "IST") { search ->
            search.tickets.flatMap { it.itineraries }.any { i ->
                i.flights.zipWithNext().zip(i.layovers).any { (flights, minutes) -> minutes < 90 && StandInData.cityOf(flights.first.to).country in StandInData.transitVisa }
            }
        }
        val screen = openResults(ticketsInfo(city("BER", "Berlin"), city("IST", "Istanbul"), depart))
        // Picks a ticket with a transfer that both requires a visa and carries the short-layover
        // tag.
        val (card, _) = openTicket(screen) { r ->
            r.tickets.first { t -> t.segments.any { s -> s.transfers.any { it.visaRules.required && SHORT_LAYOVER_TAG in it.tags.orEmpty() } } }
        }
        // The flight row has to show both the visa text and the short-layover text.
        val transfer = cardItems(card).first { it is TicketCardTransporterItem && it.transferData?.run { visa().isNotEmpty() && shortLayover().isNotEmpty() } == true }
            as TicketCardTransporterItem
        val row = cardRow(card) { it == transfer }
        val context = card.requireContext()
        fun title(sheet: Fragment) = sheet.requireView().findViewById<TextView>(R.id.title).text.toString()

        // The visa change's icon opens the visa sheet about the transfer's city.
        assertTrue(row.findViewById<View>(R.id.transferVisaLayout).isVisible)
        assertEquals(transfer.transferData!!.visa(), row.findViewById<TextView>(R.id.transferVisa).text.toString())
        row.findViewById<View>(R.id.transferVisaIcon).performClick()
        val visa = awaitFragment<SmallInfoFragment>(screen.parentFragmentManager)
        assertEquals(context.getString(R.string.ta_info_visa_title, transfer.destination), title(visa))
        // The sheet is dismissed, and the wait for the card as the current destination lets the
        // second icon open from the card.
        visa.dismiss()
        awaitMain { card.findNavController().currentDestination?.id == R.id.ticketCardFragment }

        // The short change's icon opens the short-transfer sheet with the city and the layover's length.
        assertTrue(row.findViewById<View>(R.id.transferShortLayoverLayout).isVisible)
        assertEquals(transfer.transferData!!.shortLayover(), row.findViewById<TextView>(R.id.transferShortLayover).text.toString())
        row.findViewById<View>(R.id.transferShortLayoverIcon).performClick()
        // The short-transfer icon opens the big sheet.
        val short = awaitFragment<BigInfoFragment>(screen.parentFragmentManager)
        assertEquals(context.getString(R.string.ta_info_fast_transfer_title, transfer.destination), title(short))
        // The subtitle is formatted with the transfer's duration.
        assertEquals(context.getString(R.string.ta_info_fast_transfer_subtitle, transfer.transferData!!.duration()),
            short.requireView().findViewById<TextView>(R.id.subtitle).text.toString())
    }
}
